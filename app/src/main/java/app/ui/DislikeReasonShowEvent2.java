/*
 * Builds the static draw_ad dislike_reason_show event with an empty-string third argument and one
 * parameter group holding creative_id and enter_from.
 */
package app.ui;

public final class DislikeReasonShowEvent2 extends EventBase2 {
    public static final EventDefinition2 dislikeReasonShowEvent =
            EventBase2.create("draw_ad", "dislike_reason_show", "", new EventParam5[]{
                    new DislikeReasonShowEvent2().withParams(new EventParam5[]{
                            DislikeReasonParams.creativeId, DislikeReasonParams.enterFrom
                    })});
}
