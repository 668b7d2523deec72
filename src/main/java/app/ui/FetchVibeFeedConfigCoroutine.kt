/*
 * Fetches the vibe feed config for one conversation through the view model's delegate operator and
 * maps the response to a VibeFeedState. It then publishes that state to the view model, the shared
 * controller map and its listeners, the per-user store and the optional callback. A failed fetch
 * reports INVITE to the callback instead. When scheduleRefetch is true, both the success and
 * failure paths replace the view model's refetchJob with a delayed call back into
 * fetchVibeFeedConfig, so fetches repeat at the configured interval. Tracer enter and exit calls
 * bracket each return.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedEntranceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutine body that fetches the vibe feed config, resolves the entrance state from it
 * and, if asked to, schedules the next fetch in [scope].
 */
suspend fun fetchVibeFeedConfigCoroutine(
    scope: CoroutineScope,
    peerUid: String?,
    conversationId: String?,
    viewModel: VibeFeedEntranceViewModel,
    secUid: String?,
    scene: MutualFeedScene,
    onStateChanged: ((VibeFeedState) -> Unit)?,
    scheduleRefetch: Boolean
) {
    MethodTracer.enter("VibeFeedEntranceViewModel@aaa3.fetchVibeFeedConfig\$1")
    // Without a peer or conversation id, no request is made and the state, callback and refetch
    // job are left untouched.
    if (peerUid == null) {
        MethodTracer.exit("VibeFeedEntranceViewModel@aaa3.fetchVibeFeedConfig\$1")
        return
    }
    if (conversationId == null) {
        MethodTracer.exit("VibeFeedEntranceViewModel@aaa3.fetchVibeFeedConfig\$1")
        return
    }
    val response = try {
        // Any throwable from these casts or from getConfig lands in the catch below; a null secUid
        // is sent as an empty string.
        val delegateState = viewModel.delegate.value as OperatorHolder
        (delegateState.operator as VibeFeedApi).getConfig(
            secUid ?: "",
            peerUid,
            conversationId,
            scene,
        )
    } catch (th: Throwable) {
        VibeLog.logDebug("VibeFeedEntranceViewModel", "fetchVibeFeedConfig failed,")
        // On failure only the callback sees INVITE; the view model state and the controller map
        // keep their previous values.
        onStateChanged?.invoke(VibeFeedState.INVITE)
        if (scheduleRefetch) {
            viewModel.refetchJob?.cancel()
            // Cancelling first replaces any pending refetch; the relaunched fetch passes true so
            // the cycle continues, and it passes no callback.
            viewModel.refetchJob = scope.launch {
                // configFetchInterval is read as seconds: an interval of 30 gives a delay of 30 *
                // 1000 = 30000 ms.
                delay(SocialVibeSettings.getConfig().configFetchInterval * 1000L)
                viewModel.fetchVibeFeedConfig(peerUid, conversationId, scene, true, null)
            }
        }
        MethodTracer.exit("VibeFeedEntranceViewModel@aaa3.fetchVibeFeedConfig\$1")
        return
    }
    // A null or unsuccessful response, or one without config, ends the fetch with no state update,
    // no callback and no new refetch scheduled.
    if (response != null && StringUtil.isSuccessResponse(response)) {
        val config = response.config
        if (config != null) {
            val serverStatus = when {
                // An empty conversation id always yields HIDE, whatever the config says.
                conversationId.isNotEmpty() -> {
                    // A disabled config (enable == 0) always hides the entrance.
                    val shouldHide = if (config.enable == 0) {
                        true
                    } else if (scene.isGroup()) {
                        ConfigManager.getService().isGroupMember(conversationId)
                    } else {
                        // In one-to-one chats the entrance is hidden when either the current user
                        // or the peer, read from the local IM database, passes isInboxEligible.
                        val isCurrentUserEligible = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT)
                            .permissionChecker
                            .isInboxEligible(CurrentUserHolder.getCurrentUser())
                        val isPeerEligible = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT)
                            .permissionChecker
                            .isInboxEligible(
                                IMServiceLocator.getService()
                                    .getContactService()
                                    .getUser(peerUid, null, "im_local_db")
                            )
                        isCurrentUserEligible || isPeerEligible
                    }
                    if (!shouldHide) {
                        val isInviter = config.isInviter == true
                        val feedStatus = config.feedStatus
                        // Only feedStatus decides STARTED; an inviting status splits on isInviter,
                        // where a null isInviter counts as not inviter and gives ACCEPTING; any
                        // other or null status is NOT_ESTABLISHED.
                        val serverStatus = when {
                            feedStatus != null && feedStatus == FeedStatus.FEED_STATUS_STARTED.value -> VibeFeedState.STARTED
                            (config.feedStatus != null && config.feedStatus == FeedStatus.FEED_STATUS_INVITING.value && isInviter) -> VibeFeedState.INVITE
                            (config.feedStatus != null && config.feedStatus == FeedStatus.FEED_STATUS_INVITING.value && !isInviter) -> VibeFeedState.ACCEPTING
                            else -> VibeFeedState.NOT_ESTABLISHED
                        }
                        val finalVibeFeedState = if (serverStatus == VibeFeedState.INVITE) {
                            // Both timestamps come from in-memory controller values when set, else
                            // from the current user's store keyed by conversation, defaulting to
                            // 0.
                            val inviteTimestamp = VibeFeedStateController.inviteSendTimestamp
                                ?: VibeFeedStateController.getRepo(UrlEncoder.getCurrentUserId() ?: "")
                                    .getLong("invite_send_timestamp_$conversationId", 0L)
                            val localInviteTimestamp = VibeFeedStateController.localInviteSendTimestamp
                                ?: VibeFeedStateController.getRepo(UrlEncoder.getCurrentUserId() ?: "")
                                    .getLong("invite_send_timestamp_local_$conversationId", 0L)
                            // Stored timestamps and the TTL are compared in seconds, so the
                            // current time is divided down from milliseconds.
                            val now = System.currentTimeMillis() / 1000
                            val ttl = SocialVibeSettings.getConfig().inviteTTLSecond
                            when {
                                // A zero invite timestamp means no recorded invite, so INVITE
                                // stays as is.
                                inviteTimestamp == 0L -> serverStatus
                                // Both invites must have expired: with ttl 100, invite 1000, local
                                // 1050 and now 1120, 1120 > 1100 but not > 1150, so the result is
                                // INVITE_GAP.
                                now > inviteTimestamp + ttl && now > localInviteTimestamp + ttl -> VibeFeedState.INVITE_OUTGAP
                                else -> VibeFeedState.INVITE_GAP
                            }
                        } else serverStatus
                        VibeLog.logInfo(
                            "VibeFeedStateController",
                            "getServerState, retStatus:" + finalVibeFeedState + " "
                        )
                        finalVibeFeedState
                    } else {
                        VibeLog.logInfo(
                            "VibeFeedStateController",
                            "getServerState, retStatus:" + VibeFeedState.HIDE + " "
                        )
                        VibeFeedState.HIDE
                    }
                }
                else -> {
                    VibeLog.logInfo(
                        "VibeFeedStateController",
                        "getServerState, retStatus:" + VibeFeedState.HIDE + " "
                    )
                    VibeFeedState.HIDE
                }
            }
            // The message is built but not logged.
            "fetchVibeFeedConfig success response:" + response + " serverStatus:" + serverStatus
            // The view model state keeps the raw response next to the derived state.
            viewModel.setState {
                copy(vibeFeedState = serverStatus, configResponse = response)
            }
            val isMyInvite = config.isInviter == true
            // The state goes into the controller's per-conversation map before listeners are
            // notified through onStateUpdated.
            VibeFeedStateController.stateMap[conversationId] = serverStatus
            VibeLog.logInfo("VibeFeedStateController", "updateFromConfig, status: " + serverStatus)
            VibeFeedStateController.onStateUpdated(serverStatus, conversationId)
            // The inviter role, with a null isInviter counted as false, is saved per conversation
            // in the current user's store.
            VibeFeedStateController.getRepo(UrlEncoder.getCurrentUserId() ?: "")
                .storeBoolean("vibe_feed_role_$conversationId", isMyInvite)
            onStateChanged?.invoke(serverStatus)
            if (scheduleRefetch) {
                // Same rescheduling as the failure path, so a successful fetch also keeps the
                // periodic cycle going.
                viewModel.refetchJob?.cancel()
                viewModel.refetchJob = scope.launch {
                    delay(SocialVibeSettings.getConfig().configFetchInterval * 1000L)
                    viewModel.fetchVibeFeedConfig(peerUid, conversationId, scene, true, null)
                }
            }
        }
    }
    MethodTracer.exit("VibeFeedEntranceViewModel@aaa3.fetchVibeFeedConfig\$1")
}
