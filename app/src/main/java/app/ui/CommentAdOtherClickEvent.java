/*
 * Builds the single EventDefinition2 for the other-click report during class initialisation,
 * passing three string labels and the four keys from CommentAdOtherClickParams to
 * EventBase2.define.
 */
package app.ui;

public final class CommentAdOtherClickEvent extends EventBase2 {
    public static final EventDefinition2 otherClickEvent;

    static {
        // This local instance exists only to call withParams and is not stored.
        EventBase2 eventBase = new CommentAdOtherClickEvent();

        final EventParam5[] otherClickEvent_params;
        {
            otherClickEvent_params = new EventParam5[]{
                    CommentAdOtherClickParams.componentId,
                    CommentAdOtherClickParams.templateId,
                    CommentAdOtherClickParams.componentType,
                    CommentAdOtherClickParams.promoId};
        }
        otherClickEvent = EventBase2.define("comment_ad", "otherclick", "comment_panel_top_ad", new EventParam5[]{
                eventBase.withParams(otherClickEvent_params)});
    }
}
