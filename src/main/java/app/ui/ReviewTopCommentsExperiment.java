/*
 * Shares event "review_tab", module "othershow" and the single keywords key with
 * ReviewHighlightCommentExperiment; only the page differs, "topcomments_review_tab_show", and
 * CONFIG is fixed at class load.
 */
package app.ui;

public final class ReviewTopCommentsExperiment extends EventBase2 {
    public static final EventDefinition2 CONFIG;

    static {
        EventBase2 event = new ReviewTopCommentsExperiment();
        String eventName = "review_tab";
        String moduleName = "othershow";
        String eventPage = "topcomments_review_tab_show";
        ParamTransform[] transforms = {event.wrapParams(new ParamTransform[]{KeywordsAmplifierParams.keywords})};
        CONFIG = EventBase2.define(eventName, moduleName, eventPage, transforms);
    }
}
