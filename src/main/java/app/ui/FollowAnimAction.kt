/*
 * Runs the follow animation through the SeaLiveAbilityListener found in the event center and maps
 * the outcome to a result. A missing listener, a failed follow and a thrown exception each get
 * their own error code. When no message is supplied, each case falls back to its code's default
 * message.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility

class FollowAnimAction(
    private val ability: ISeaLiveContextAbility
) : ActionHandler {
    override suspend fun handle(params: Map<String, Any?>?): SeaActionResult {
        return try {
            // The early return exits handle directly with the no-handler error.
            val handler = ability.eventCenter.getProvider().getAbility(SeaLiveAbilityListener::class.java) ?: return ActionError(
                ActionErrorCode.FOLLOW_ANIM_ERROR_NO_HANDLER.code,
                ActionErrorCode.FOLLOW_ANIM_ERROR_NO_HANDLER.message,
                null
            )
            // The first value of the pair decides success; errMsg is only read on failure.
            val (isFollowSuccess, errMsg) = handler.handleFollowAnim()
            if (isFollowSuccess) {
                ActionSuccess()
            } else {
                ActionError(
                    ActionErrorCode.FOLLOW_ANIM_ERROR_FOLLOW_FAILED.code,
                    errMsg ?: ActionErrorCode.FOLLOW_ANIM_ERROR_FOLLOW_FAILED.message,
                    null
                )
            }
        } catch (e: Exception) {
            ActionError(
                ActionErrorCode.FOLLOW_ANIM_ERROR_FOLLOW_EXCEPTION.code,
                e.message ?: ActionErrorCode.FOLLOW_ANIM_ERROR_FOLLOW_EXCEPTION.message,
                null
            )
        }
    }
}
