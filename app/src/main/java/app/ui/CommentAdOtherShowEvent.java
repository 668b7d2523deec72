/*
 * Builds the EventDefinition2 for the other-show report during class initialisation, passing three
 * string labels and five keys from CommentAdOtherShowParams, including aibot_enabled, to
 * EventBase2.define.
 */
package app.ui;

public final class CommentAdOtherShowEvent extends EventBase2 {
    public static final EventDefinition2 otherShowEvent;

    static {
        // Used only as the receiver of withParams and then discarded.
        EventBase2 eventBase = new CommentAdOtherShowEvent();

        final EventParam5[] otherShowEvent_params;
        {
            otherShowEvent_params = new EventParam5[]{
                    CommentAdOtherShowParams.componentId,
                    CommentAdOtherShowParams.templateId,
                    CommentAdOtherShowParams.componentType,
                    CommentAdOtherShowParams.promoId,
                    CommentAdOtherShowParams.aibotEnabled};
        }
        otherShowEvent = EventBase2.define("comment_ad", "othershow", "comment_panel_top_ad", new EventParam5[]{
                eventBase.withParams(otherShowEvent_params)});
    }
}
