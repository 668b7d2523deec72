/*
 * At class load builds CONFIG for event "review_tab", module "othershow", page
 * "highlitcomment_show", wrapping only the KeywordsAmplifierParams.keywords key into one
 * transform.
 */
package app.ui;

public final class ReviewHighlightCommentExperiment extends EventBase2 {
    public static final EventDefinition2 CONFIG;

    static {
        EventBase2 event = new ReviewHighlightCommentExperiment();
        String eventName = "review_tab";
        String moduleName = "othershow";
        String eventPage = "highlitcomment_show";
        ParamTransform[] transforms = {event.wrapParams(new ParamTransform[]{KeywordsAmplifierParams.keywords})};
        CONFIG = EventBase2.define(eventName, moduleName, eventPage, transforms);
    }
}
