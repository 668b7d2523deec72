/*
 * Turns the result of a co-host invite or apply request into tracking events and listener calls. A
 * success is tracked as a session when API parameters are present, and otherwise as an apply or
 * invite request result. Then it finishes the action listener and passes on the link-mic block
 * reason. A failure always reaches the action listener. For server errors it may first report a
 * block reason or cancel a recharge.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.CoHostInviteDetailedExtra
import com.bytedance.android.livesdk.comp.api.linkcore.model.MultiCoHostViolationException
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostRechargeFallbackForConflictSceneSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS44S0310000_13

/**
 * isApply selects between the apply and invite paths in both callbacks. fallbackListener is
 * optional and is only told about failures.
 */
class CoHostInviteCallback2(val apiParams: CoHostInviteApiParams?,
    val room: Room, val isApply: Boolean,
    val actionListener: MultiCoHostActionListener,
    val linkmicStatus: MGetUserLinkmicStatusResponse.LinkmicStatus, val rivalInfo: RivalExtraInfo?,
    val extras: Map<String, String>, val fallbackListener: MultiCoHostActionListener?
) : ResultCallback<JoinResult> {

  override fun onSuccess(coHostResponse: CoHostResponse) {
        if (apiParams != null) {
            // With API parameters present, the whole session is tracked, with the room, mode,
            // rival info and extras bundled into one argument.
            CoHostEventTracker.trackSession(apiParams, AwS44S0310000_13(room, isApply, rivalInfo, extras, 1))
        } else {
            // Without API parameters, only the request result is tracked, labelled "apply" or
            // "invite" according to isApply.
            CoHostEventTracker.trackRequestResult(room = room, behaviorType =  if (isApply) {
                "apply"
            } else {
                "invite"
            })
        }
        // onFinish runs before onBlockReason, so the listener sees completion first and then the
        // block reason from the link-mic status.
        actionListener.onFinish()
        actionListener.onBlockReason(linkmicStatus.blockReason)
    }

  override fun onError(multiHostError: MultiHostError, throwable: Throwable) {
        if (throwable is ApiServerException) {
            // Block-reason reporting happens only for invites. Apply failures go straight to the
            // recharge check.
            if (!isApply) {
                // Any failure to parse the error extra, including malformed JSON, is swallowed as
                // null so that error handling carries on.
                val detailedExtra = try {
                    OutreachGsonHolder.gson.fromJson(
                        throwable.getExtra(),
                        CoHostInviteDetailedExtra::class.java
                    )
                } catch (e: Throwable) {
                    null
                }
                // Stays -1 when the extra is missing or carries a negative reason. For example, a
                // parsed reason of 3 is kept, while -5 becomes -1.
                var inviteBlockReason = -1
                if (detailedExtra != null && detailedExtra.inviteBlockReason >= 0) {
                    inviteBlockReason = detailedExtra.inviteBlockReason
                }
                // Only the regional-block error code is reported, from the current user to the
                // target room's owner.
                if (throwable.getErrorCode() == ServerErrorCodes.REGIONAL_BLOCK.code) {
                    CoHostEventTracker.reportBlockReason(
                        blockReason = inviteBlockReason,
                        fromUserId = UserService.getInstance().user().getCurrentUserId(),
                        toUserId = room.ownerUserId
                    )
                }
            }
            // Holds for both invite and apply: a cancel-after-agree error cancels the recharge
            // when the conflict-scene fallback setting is on.
            if (throwable.getErrorCode() == ServerErrorCodes.CANCEL_AFTER_AGREE.code && LiveCohostRechargeFallbackForConflictSceneSetting.isEnable()) {
                LiveInteractServices.getMultiHostService().cancelRecharge(null)
            }
        }
        // The action listener hears every failure, whatever the throwable, with false as the
        // second argument.
        actionListener.onFailed(throwable, false)
        // Violation exceptions never reach the fallback listener. Any other failure reports block
        // reason 1 to it when one is set.
        if (throwable !is MultiCoHostViolationException) {
            if (fallbackListener != null) {
                fallbackListener.onBlockReason(1)
            }
        }
    }
}
