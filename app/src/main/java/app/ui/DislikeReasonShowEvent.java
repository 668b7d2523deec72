/*
 * Builds the draw_ad / dislike_reason_show event definition once, at class load, with an empty
 * third argument and the creative_id and enter_from parameters.
 */
package app.ui;

public final class DislikeReasonShowEvent extends EventBase2 {
    public static final EventDefinition2 event;

    static {
        // An instance is created here only so that withParams can be called on it.
        DislikeReasonShowEvent instance = new DislikeReasonShowEvent();
        event = EventBase2.create(
                "draw_ad",
                "dislike_reason_show",
                "",
                instance.withParams(
                        DislikeEventParams.INSTANCE.creativeIdParam,
                        DislikeEventParams.INSTANCE.enterFromParam
                )
        );
    }
}
