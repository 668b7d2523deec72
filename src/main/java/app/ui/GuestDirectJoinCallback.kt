/*
 * Handles the outcome of a guest's direct join to link-mic. On success it sets the global joined
 * flag and the guest's spot rank. Then, only when a DataChannel was given, it posts the
 * state-change and join-success events and reports the join. On failure, specific error codes lead
 * to a main-thread fail task, a toast or the shared join-error handler. anchorFlag drives the
 * joined flag, and joinFlag travels into the join report.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestJoinDirectSuccessEvent
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class GuestDirectJoinCallback(
    private val joinType: Int,
    private val channel: DataChannel?,
    private val anchorFlag: Boolean,
    private val joinFlag: Boolean
) : ResultCallback31<Any> {

    override fun onSuccess(data: Any) {
        // The cast throws if the result is not a DirectJoinResult.
        val result = data as DirectJoinResult
        Logger20.info("MultiGuestSuspendJoinedHelper", "doJoinDirect onSuccess")

        LinkmicGlobalState.joinedFlag = if (anchorFlag) {
            1
        } else {
            0
        }

        // Picks the spot whose identity equals the current link-mic id. spotRank becomes null if
        // the list is null, no spot matches or the spot has no extra.
        FollowStatusLogger.spotRank = result.spotList?.find {
            val posIdentity = it.posIdentity
            posIdentity?.value == MultiGuestUtils.getLinkMicId(LinkmicGlobalState.internalServiceLazy.value as IMultiGuestV3InternalServiceV2)
        }?.multiGuestSpotExtra?.spotRank

        val dataChannel = channel
        if (dataChannel != null) {
            // The going-live state change is put on the channel before the join-success event is
            // sent.
            val agreeEvent = GameLinkEvent(
                1
            ).apply {
                applyType = ApplyType.GO_LIVE
            }
            dataChannel.putEvent(
                InteractStateChangeEvent::class.java,
                agreeEvent
            )
        }

        channel?.sendEvent(LinkInRoomGuestJoinDirectSuccessEvent::class.java)

        if (channel != null) {
            val flagInfo = FlagValuePair(
                joinFlag,
                LinkmicGlobalState.currentRoom
            )
            val holder = MultiGuestDataHolderProvider.getHolder()
            val logger = FollowStatusLogger.INSTANCE
            val parts = holder?.isVideoMemoryOn == true
            val linkMicId = MultiGuestUtils.getLinkMicId(LinkmicGlobalState.internalServiceLazy.value as IMultiGuestV3InternalServiceV2)
            // A missing holder or missing fields fall back to others and room.
            val logTag = holder?.lastLogTag ?: "others"
            val logMessage = holder?.pendingLogMessage ?: "room"
            val linkedCount = MultiGuestUtils.countLinkedUsers(LinkmicGlobalState.internalServiceLazy.value as IMultiGuestV3InternalServiceV2)
            ConfigHolder105.get()
            FollowStatusLogger.reportJoin(
                logger,
                parts,
                "guest_apply_anchor",
                linkMicId,
                logTag,
                logMessage,
                linkedCount,
                channel,
                MultiGuestManager.getCurrentBusinessTypeOrNormal(),
                false,
                0,
                false,
                "receiveIM",
                "permit",
                flagInfo,
                false,
                36480
            )
        }
    }

    override fun onError(errorInfo: LinkCoreError, exception: Throwable) {
        // This check runs before the setting check below and does not depend on it.
        if (exception is ApiServerException && (exception as ApiException4).errorCode == 31101) {
            MainThreadHandler.post(SuspendJoinFailTask.INSTANCE)
        }
        val dataChannel = channel
        val type = joinType
        // With handling off, or for other codes, nothing more happens. 4004614 only shows a toast,
        // while 4004613 goes to handleJoinError with the join type and channel.
        if (DirectJoinHelper.isJoinErrorHandlingEnabled()) {
            if (errorInfo.errorCode == 4004614) {
                ToastHelper.show(R.string.wms)
            } else if (errorInfo.errorCode == 4004613) {
                DirectJoinHelper.handleJoinError(type, dataChannel, true)
                return
            }
        }
    }
}
