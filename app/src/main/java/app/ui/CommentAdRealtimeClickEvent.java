/*
 * Creates the EventDefinition2 for the realtime_click report during class initialisation,
 * combining three string labels with the five CommentAdRealtimeClickParams keys, which share their
 * names with the other-show keys.
 */
package app.ui;

public final class CommentAdRealtimeClickEvent extends EventBase2 {
    public static final EventDefinition2 realtimeClickEvent;

    static {
        // This instance serves only to call withParams and is not kept.
        EventBase2 eventBase = new CommentAdRealtimeClickEvent();

        final EventParam5[] realtimeClickEvent_params;
        {
            realtimeClickEvent_params = new EventParam5[]{
                    CommentAdRealtimeClickParams.componentId,
                    CommentAdRealtimeClickParams.templateId,
                    CommentAdRealtimeClickParams.componentType,
                    CommentAdRealtimeClickParams.promoId,
                    CommentAdRealtimeClickParams.aibotEnabled};
        }
        realtimeClickEvent = EventBase2.define("comment_ad", "realtime_click", "comment_panel_top_ad", new EventParam5[]{
                eventBase.withParams(realtimeClickEvent_params)});
    }
}
