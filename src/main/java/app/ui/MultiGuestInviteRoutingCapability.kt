/*
 * Sends multi-guest invites for a live room after running each one through a chain of pre-checks.
 * routeInviteRequest looks at the payload type, wraps the caller's callbacks and puts
 * payload-specific checkers ahead of the caller's own. It then hands the request to
 * InvitePreCheckRunner, whose default checker runs first. sendInvite and sendInviteWithLayout turn
 * a request into InviteApplyParams for the invite service. Failures pass through handleErrorCode
 * and handleInviteResult, which show dialogs or toasts before the caller's afterInvite runs.
 * pendingUserIds and the disposables bag are shared state, and onDestroy clears them along with
 * the handler and the reporter.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.slot.ISlotService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMultiGuestV3ServiceCancelInviteTimerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestUnifiedInviteRouteOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import webcast.data.multilive_biz.BizInviteParams

/**
 * Routes multi-guest invite requests through their pre-checks and sends the invites.
 */
class MultiGuestInviteRoutingCapability(
    private val room: Room,
    private val channel: DataChannel,
    private val hostContextProvider: () -> Context?,
    private val lifecycleOwnerProvider: () -> LifecycleOwner?,
    private val shareGate: (String?, (String) -> Unit) -> Boolean,
    private val coHostSelectionEntry: InviteSelectionController
) : InviteRoutingCapability {
    private companion object {
        private const val TAG = "MultiGuestInviteRoutingCapability"
        /**
         * Error code that handleErrorCode matches for user invites; it shows a confirm dialog and
         * resends through sendInviteWithLayout instead of showing a toast.
         */
        private const val ERROR_INVITE_AWAIT_PASS = 4004528L
    }

    /**
     * Holds the subscriptions created by sendShareInvitation so onDestroy can dispose any that are
     * still running.
     */
    private val disposables = DisposableBag()
    /**
     * Created lazily on the main looper; in this class only onDestroy uses it, to remove every
     * pending callback and message.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * User ids whose user invite has started and has not failed a pre-check; the set keeps
     * insertion order and has no duplicates, so inviting the same user twice leaves one entry.
     */
    private val pendingUserIds = LinkedHashSet<Long>()
    private val pendingInviteTimer by lazy { InviteTimerRegistry() }

    /**
     * The pre-check runner and SessionPreChecker receive this through lambdas rather than as a
     * value.
     */
    val multiGuestDataHolder: MultiGuestDataHolder by InjectedField<MultiGuestDataHolder>("MULTI_GUEST_DATA_HOLDER")

    private val inviteReporter by lazy { InviteSelectionController(room, channel) }
    /**
     * The runner gets the two providers themselves rather than their current values, and gets the
     * data holder through a lambda.
     */
    private val inviteRouter by lazy { InvitePreCheckRunner(hostContextProvider, lifecycleOwnerProvider) { multiGuestDataHolder } }

    init {
        // Kotlin runs initializers in declaration order, so this injection happens before liveMode
        // and inviteEnabled below are read from the channel.
        DependencyInjector.inject(this)
    }

    /**
     * Falls back to VIDEO when the channel holds no live mode; createSharePanel passes it to the
     * share service when it builds the capsule actions.
     */
    private val liveMode: LiveMode = channel.cd0(LiveModeChannel::class.java) ?: LiveMode.VIDEO
    /**
     * Defaults to true when the channel has no value; createSharePanel copies it into
     * linkMicEnabled and the show_cancel extra.
     */
    private val inviteEnabled: Boolean = channel.cd0(InviteEnabledChannel::class.java) ?: true

    override fun routeInviteRequest(request: InviteRequest) {
        // Payload types with no branch below keep the original request and reach the router
        // unchanged.
        var routedRequest = request
        // Wraps the callbacks and prepends the payload specific pre-checkers.
        when (val payload = request.entry) {
            is UserInvitePayload -> {
                val info = request.core.primaryPlayer()
                // A missing user gives id 0 and an empty name, and the pending set and the
                // checkers receive those values as they are.
                val userId = info.mUser?.id ?: 0L
                val userName = info.mUser?.displayName() ?: ""
                val onStart = request.callbacks.onStart
                val afterInvite = request.callbacks.afterInvite
                val callbacks = InviteCallbacks(
                    {
                        // The id is recorded before the caller's onStart runs, so it is already
                        // pending while the caller reacts.
                        pendingUserIds.add(userId)
                        onStart?.invoke()
                    },
                    { checkResult ->
                        pendingUserIds.remove(userId)
                        // The id is removed before this call, which undoes the add made in onStart
                        // when a check stops the invite.
                        request.callbacks.onPreCheckFailed?.invoke(checkResult)
                    },
                    { result ->
                        if (!result.isSuccess) {
                            // Passing the request lets handleErrorCode offer the
                            // confirm-and-resend dialog. It runs before handleInviteResult, so
                            // error handling happens before afterInvite.
                            handleErrorCode(request, result, info, result.errorCode, result.message)
                        }
                        handleInviteResult(afterInvite, result)
                    }
                )
                // Built-in checkers run in the listed order ahead of the caller's extra checkers.
                // For example, a request with one extra checker ends up with 13 checkers here, and
                // 14 once the router puts its default checker first.
                val preCheckers = buildList<InvitePreChecker> {
                    // A custom gate key, when one is set, takes priority over the payload's
                    // default gate key.
                    val gateKey = payload.customGateKey ?: payload.gateKey
                    val enterFrom = payload.enterFrom
                    // The mutual-follow status is looked up only when one of the two name checkers
                    // asks for it, and both checkers share this one deferred value.
                    val mutualFollow = unsafeLazy { FollowRelationHelper.isMutualFollow(userId) }
                    addAll(
                        listOf<InvitePreChecker>(
                            ShareGatePreChecker(shareGate, gateKey),
                            UserStatePreChecker(userId),
                            EnterFromPreChecker(enterFrom),
                            RoomStatePreChecker(),
                            AnchorStatePreChecker(),
                            InviteeEnterFromPreChecker(userId, enterFrom),
                            UserNamePreChecker(userName) { mutualFollow.value },
                            InviteeNamePreChecker(userId, userName) { mutualFollow.value },
                            InviteeConfirmPreChecker(userId, userName),
                            LinkStatePreChecker(),
                            LayoutPreChecker(),
                            GuestCountPreChecker()
                        )
                    )
                    addAll(request.extension.extraPreCheckers)
                }
                // Replaces the extra pre-checkers instead of appending to them, because the new
                // list already contains the caller's checkers.
                routedRequest = request.copy(
                    callbacks = callbacks,
                    extension = request.extension.copy(extraPreCheckers = preCheckers)
                )
            }
            is SessionInvitePayload -> {
                val info = request.core.primaryPlayer()
                val onInvited = payload.onInvited
                val afterInvite = request.callbacks.afterInvite
                val onStart = request.callbacks.onStart
                val userId = info.mUser.id
                // The copy keeps any other callback fields of the request. onStart fires the
                // caller's start first and then reports the invited user id to onInvited.
                val callbacks = request.callbacks.copy(
                    onStart = {
                        onStart?.invoke()
                        onInvited?.invoke(userId)
                    },
                    onPreCheckFailed = { checkResult ->
                        request.callbacks.onPreCheckFailed?.invoke(checkResult)
                    },
                    afterInvite = { result ->
                        if (!result.isSuccess) {
                            // Passing a null request keeps session invites out of the
                            // confirm-and-resend branch of handleErrorCode.
                            handleErrorCode(null, result, info, result.errorCode, result.message)
                        }
                        handleInviteResult(afterInvite, result)
                    }
                )
                val preCheckers = buildList<InvitePreChecker> {
                    // Session invites get a single built-in checker, placed before the caller's
                    // own checkers.
                    addAll(Collections.singletonList<InvitePreChecker>(SessionPreChecker { multiGuestDataHolder }))
                    addAll(request.extension.extraPreCheckers)
                }
                routedRequest = request.copy(
                    callbacks = callbacks,
                    extension = request.extension.copy(extraPreCheckers = preCheckers)
                )
            }
            is ShareInvitePayload -> {
                val info = request.core.primaryPlayer()
                val afterInvite = request.callbacks.afterInvite
                // Start and pre-check callbacks pass through unchanged; only afterInvite is
                // wrapped.
                val callbacks = InviteCallbacks(
                    request.callbacks.onStart,
                    request.callbacks.onPreCheckFailed,
                    { result ->
                        if (!result.isSuccess) {
                            handleErrorCode(null, result, info, result.errorCode, result.message)
                        }
                        handleInviteResult(afterInvite, result)
                    }
                )
                // The share checker gets the player through a lambda, together with the share
                // gate, the entry point and the payload's dismiss callback.
                val preCheckers = buildList<InvitePreChecker> {
                    addAll(
                        Collections.singletonList<InvitePreChecker>(
                            ShareSessionPreChecker({ info }, shareGate, payload.enterFrom, payload.onShareDismiss)
                        )
                    )
                    addAll(request.extension.extraPreCheckers)
                }
                routedRequest = request.copy(
                    callbacks = callbacks,
                    extension = request.extension.copy(extraPreCheckers = preCheckers)
                )
            }
            else -> Unit
        }
        // The final chain is the runner's default checker followed by the routed list, and it
        // starts at index 0.
        val router = inviteRouter
        router.proceed(
            routedRequest,
            buildList {
                add(router.defaultChecker)
                addAll(routedRequest.extension.extraPreCheckers)
            },
            0
        )
    }

    override fun shareToUsers(filterIds: List<Any>?, onDismiss: () -> Unit) {
        // Null or empty ids log an error and return, so no share sheet opens.
        if (filterIds.isNullOrEmpty()) {
            LiveLog.error(TAG, "inviteFriendsBySharingMessage is invalid", null, null)
            return
        }
        // Only a HostActivity context can launch the sheet; any other context, or a null one, logs
        // a warning and returns.
        val activity = hostContextProvider.invoke() as? HostActivity
        val fragmentActivity = activity ?: run {
            Logger.warn(TAG, "shareToUsers skipped: context is not FragmentActivity")
            return
        }
        InviteShareLauncher.launch(
            fragmentActivity,
            fragmentActivity,
            channel,
            InviteShareScene,
            {},
            {
                // Share invitations are sent from the second callback, and then the caller's
                // onDismiss runs.
                sendShareInvitation(room.id, filterIds)
                onDismiss()
            }
        )
    }

    fun buildInviteeList(serverUserId: Long, localRtcUserId: Long, roomId: Long): Pair<InviteSelectionPath, List<InviteeEntry>> {
        // With the setting off, callers get the legacy path and no invitee entries.
        if (!MultiGuestUnifiedInviteRouteOptSetting.enable()) {
            return InviteSelectionPath.LegacyInvitee to emptyList()
        }
        // For example, serverUserId 7, localRtcUserId 9 and roomId 3 give one entry with rtc id 9,
        // server id 7 and a selection slot for 3, tagged InviteeList.
        val entry =
            InviteeEntry(
                buildInviteeEntry(
                    rtcUserId = localRtcUserId,
                    serverUserId = serverUserId
                ),
                InviteeSelection(SelectionSlot(roomId))
            )
        return InviteSelectionPath.InviteeList to Collections.singletonList(entry)
    }

    private fun buildInviteeEntry(rtcUserId: Long, serverUserId: Long): InviteeInfo {
        // Only the rtc id, the server time and the server user id vary. Every other field is a
        // fixed default, such as Normal state, Good network and Unknown category.
        return InviteeInfo(
            rtcUserId,
            ServerClock.now(),
            serverUserId,
            "",
            0L,
            0L,
            false,
            true,
            false,
            false,
            InviteeState.Normal,
            0L,
            0L,
            0L,
            0L,
            NetworkQuality.Good,
            AudioCodec.Normal,
            "",
            0L,
            "",
            InviteeCategory.Unknown
        )
    }

    fun handleInviteResult(afterInvite: ((InviteExecuteResult) -> Unit)?, result: InviteExecuteResult) {
        // A failure that carries a throwable shows an error toast, but only if a host context is
        // available at that moment.
        if (!result.isSuccess) {
            result.throwable?.let { throwable ->
                hostContextProvider.invoke()?.let { context ->
                    ErrorToaster.showErrorSafe(context, throwable)
                }
            }
        }
        // Runs whether the invite succeeded or failed, and whether or not a context was available.
        afterInvite?.invoke(result)
    }

    fun handleErrorCode(
        request: InviteRequest?,
        result: InviteExecuteResult,
        user: LinkPlayerInfo,
        errorCode: Long?,
        errorMessage: String?
    ) {
        // The log uses result.errorCode, while the branches below test the errorCode argument; the
        // callers in this class pass the same value for both.
        Logger.info(
            TAG,
            "handleErrorCode called with: errorCode = ${result.errorCode}, result.throwable = ${result.throwable},user_id = ${user.mUser.id}"
        )
        // Only user invites with this code get the dialog. Its positive button resends the same
        // request through sendInviteWithLayout, and the early return stops the toasts below from
        // showing.
        if (request != null && request.entry is UserInvitePayload && errorCode == ERROR_INVITE_AWAIT_PASS) {
            val userName = user.mUser.displayName()
            val onConfirm = {
                sendInviteWithLayout(request, request.entry as UserInvitePayload)
            }
            hostContextProvider.invoke()?.let { context ->
                ConfirmDialogBuilder(context).apply {
                    // The user's display name replaces every {0} in the template.
                    content = context.getString(R.string.oeg).replace("{0}", userName, false)
                    setTitle(R.string.n6x)
                    setIcon(R.drawable.epl)
                    // The dialog cannot be cancelled, so the user has to choose one of the two
                    // buttons.
                    cancelable = false
                    setNegativeButton(context.getString(R.string.oee)) { dialog, _ -> dialog.dismiss() }
                    setPositiveButton(context.getString(R.string.oef)) { _, _ -> onConfirm() }
                }.build().showSafely()
            }
            return
        }
        // A non-zero code that comes with a message shows that message exactly as received.
        if (errorCode != null && errorCode != 0L && StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.show(errorMessage)
            return
        }
        // Server exceptions with no usable code and message stay silent here, though
        // handleInviteResult may still show a toast for the throwable.
        if (result.throwable is ApiServerException) {
            return
        }
        // Any remaining failure gets a generic toast formatted with the user's display name.
        ToastUtils.show(ResourceUtils.getString(R.string.onm, user.mUser.displayName()))
    }

    /**
     * Builds the share sheet parameters for inviting friends, adding slot actions, capsule
     * actions, ad state and user-manage state.
     */
    fun createSharePanel(targetAid: String, showRequestAction: Boolean): ShareParam {
        val operationTab = "invitation_tab_friends"
        val linkMicParams = linkedMapOf<String, String>().apply {
            putAll(LiveEventFactory.createEvent("").toParamMap())
        }
        return ShareUtils.createShareParam(
            room,
            channel,
            if (showRequestAction) {
                // With the request action, the target carries targetAid and inviteTargetAid is set
                // to it; without it, inviteTargetAid stays blank.
                ShareUtils.buildRequestTarget(room.owner, targetAid)
            } else {
                ShareUtils.buildTarget(room.owner)
            },
            operationTab,
            linkMicParams
        ).apply {
            linkMicEnabled = inviteEnabled
            inviteTargetAid = if (showRequestAction) {
                targetAid
            } else {
                ""
            }
            // Tells the slot service whether the room's auth allows promotion; a missing auth
            // status counts as false.
            val isMulti = linkedMapOf<String, Any>().apply {
                put(
                    "param_broadcast_room_auth_promote_bool",
                    (room.mRoomAuthStatus?.isEnablePromote == true)
                )
            }
            // Slot actions are appended first and capsule actions after them. Both casts need
            // extraActions to be an ArrayList to succeed.
            val extSlotButton = ServiceManager.getService(ISlotService::class.java)
                .getLiveShareSheetAction(isMulti, SlotType.SLOT_BROADCAST_SHARE)
            (extraActions as ArrayList<ShareSheetAction>).addAll(extSlotButton)

            val shareCapsuleButton = ServiceManager.getService(IShareService::class.java)
                .Gz2(liveMode, room, channel)
            (extraActions as ArrayList<ShareSheetAction>).addAll(shareCapsuleButton)
            // The aid comes from the enter-room config when one exists; otherwise it stays null.
            adAid = if (DurationHelper.enterRoomConfig(channel) != null) {
                DurationHelper.enterRoomConfig(channel)?.aid
            } else {
                null
            }
            adEnterRoomExtra = DurationHelper.enterRoomExtra(channel)
            adEnterRoomConfig = DurationHelper.enterRoomConfig(channel)
            userManageState = ServiceManager.getService(IUserManageService::class.java).aH0()
            // show_cancel mirrors inviteEnabled.
            putBooleanExtra(inviteEnabled, "show_cancel")
            // The service's current layout scene version is stored as a string.
            putStringExtra("layout_scene_version", LiveInteractServices.instance().layoutSceneVersion().toString())
        }.let(::ShareParam)
    }

    fun sendInvite(request: InviteRequest) {
        // Each payload kind builds its own InviteApplyParams, and all of them go to the same
        // invite service.
        val params = when (val payload = request.entry) {
            is UserInvitePayload -> {
                val inviteeId = request.core.primaryPlayer().mUser.id
                val (selectionPath, inviteeList) = buildInviteeList(inviteeId, room.id, -1L)
                InviteApplyParams(
                    roomId = room.id,
                    inviteeUserId = inviteeId,
                    bizBundleParam = BizInviteParams().apply {
                        source = payload.source
                        noticeConfirmed = payload.noticeConfirmed
                    },
                    layoutId = null,
                    maxSpeakingParticipants = payload.position,
                    inviteTimeout = LinkMicMultiGuestV3ServiceCancelInviteTimerSetting.value.toLong(),
                    scene = payload.source,
                    selectionPath = selectionPath,
                    inviteeList = inviteeList
                )
            }
            is SessionInvitePayload, is ShareInvitePayload -> {
                val expectedInvitee = request.core.primaryPlayer()
                // Session and share payloads must carry a share intent; otherwise error throws an
                // IllegalStateException that names the payload class.
                val shareIntent = (request.entry as? ShareIntentCarrier)?.shareIntent()
                    ?: error("InviteRequest payload ${request.entry.javaClass.simpleName} does not carry shareIntent")
                Logger.info(
                    TAG,
                    "sendInviteBySession entryType=${request.entryType()} shareIntent=$shareIntent"
                )
                val expectedInviteeId = expectedInvitee.mUser.id
                // The player's LJII is used when it is positive; otherwise the current room id is
                // used.
                val resolvedRoomId =
                    if (expectedInvitee.LJII > 0L) {
                        expectedInvitee.LJII
                    } else {
                        room.id
                    }
                // Maps the share intent to a source code. For example,
                // multi_guest_invite_by_capsule gives 2 and an unknown intent gives 0; the same
                // number becomes both source and scene.
                val selectionPath =
                    when (shareIntent) {
                        "multi_guest_invite",
                        "multi_guest_invite_suggest" -> 1
                        "multi_guest_invite_by_user_profile",
                        "multi_guest_invite_by_empty_mask" -> 3
                        "multi_guest_invite_by_capsule" -> 2
                        "multi_guest_invite_by_random_match" -> 5
                        else -> 0
                    }
                val (selectionPath2, inviteeList) = buildInviteeList(
                    serverUserId = expectedInviteeId,
                    localRtcUserId = resolvedRoomId,
                    roomId = -1L
                )
                InviteApplyParams(
                    roomId = room.id,
                    inviteeUserId = expectedInviteeId,
                    bizBundleParam = BizInviteParams().apply {
                        source = selectionPath
                        outRoomInviteeList = mutableListOf(expectedInviteeId)
                    },
                    layoutId = MultiGuestLayoutUtils.currentLayoutId(),
                    maxSpeakingParticipants = 0,
                    inviteTimeout = LinkMicMultiGuestV3ServiceCancelInviteTimerSetting.value.toLong(),
                    scene = selectionPath,
                    selectionPath = selectionPath2,
                    inviteeList = inviteeList
                )
            }
            is BatchInvitePayload -> {
                val selections = request.core.selections
                // first() throws on an empty list, so a batch needs at least one selection, and
                // that selection's user id fills inviteeUserId.
                val firstSelection = selections.first()
                val selectionPath = InviteSelectionPath.InviteeList
                // Each selection becomes its own entry, with its room id as the rtc id and no
                // selection slot.
                val inviteeList = selections.map { selection ->
                    InviteeEntry(
                        buildInviteeEntry(
                            rtcUserId = selection.roomId,
                            serverUserId = selection.userId
                        ),
                        null
                    )
                }
                InviteApplyParams(
                    roomId = room.id,
                    inviteeUserId = firstSelection.userId,
                    bizBundleParam = null,
                    layoutId = null,
                    maxSpeakingParticipants = 0,
                    inviteTimeout = 0L,
                    scene = 1,
                    selectionPath = selectionPath,
                    inviteeList = inviteeList
                )
            }
        }
        // If the invite service is absent, nothing is sent and afterInvite is never called.
        LiveInteractServices.instance().inviteService()?.sendInvite(params) { result ->
            handleInviteResult(request.callbacks.afterInvite, result)
        }
    }

    fun sendInviteWithLayout(request: InviteRequest, inviteArgs: UserInvitePayload) {
        val afterInvite = request.callbacks.afterInvite
        val inviteeId = request.core.primaryPlayer().mUser.id

        // When the layout id is optional it is left null. Otherwise, a missing current layout
        // fails the invite locally.
        val layoutId = if (MultiGuestLayoutConfig.isLayoutIdOptional()) {
            null
        } else {
            MultiGuestLayoutUtils.currentLayoutId() ?: run {
                // The failure result goes to afterInvite with the message layout_id_missing, and
                // the return means no request is sent.
                val result = InviteExecuteResult(
                    request.entryType(),
                    InvitePath.LEGACY,
                    false,
                    message = "layout_id_missing"
                )
                afterInvite?.invoke(result)
                return
            }
        }

        // The payload position is passed as the selection room id and also as
        // maxSpeakingParticipants.
        val (bizBundleParamLabels, inviteeList) = buildInviteeList(inviteeId, room.id, inviteArgs.position.toLong())
        val request4 = InviteApplyParams(
            roomId = room.id,
            inviteeUserId = inviteeId,
            bizBundleParam = BizInviteParams().apply {
                source = inviteArgs.source
                noticeConfirmed = inviteArgs.noticeConfirmed
            },
            layoutId = layoutId,
            maxSpeakingParticipants = inviteArgs.position,
            inviteTimeout = LinkMicMultiGuestV3ServiceCancelInviteTimerSetting.value.toLong(),
            scene = inviteArgs.source,
            selectionPath = bizBundleParamLabels,
            inviteeList = inviteeList
        )

        // Results arrive through InviteResultCallback, which is built from this capability,
        // afterInvite and the original request.
        LiveInteractServices.instance().inviteService()?.sendInvite(
            request4,
            InviteResultCallback(this, afterInvite, request)
        )
    }

    fun sendShareInvitation(roomId: Long, inviteeIds: List<Any>) {
        // An empty list sends nothing.
        if (inviteeIds.isEmpty()) {
            return
        }
        // All ids are sent as one bracketed, comma-joined string; for example, 11 and 22 become
        // [11,22]. The call runs on the delivery scheduler, results arrive on the main scheduler,
        // and the subscription is tied to disposables.
        NetworkClient.getInstance().create(MultiLiveApi::class.java)
            .sendMultiLiveShareInvitation(
                roomId,
                inviteeIds.joinToString(",", "[", "]"),
                MultiGuestServiceUtils.sceneVersionOf(LiveInteractServices.instance())
            )
            .runOn(DeliveryScheduler.get())
            .deliverOn(MainScheduler.get())
            .subscribeSafely(disposables, NoOpConsumers.IGNORE, { response ->
                Logger.info(TAG, "sendMultiLiveShareInvitation result: $response")
            })
    }

    override fun onDestroy() {
        // Clears every piece of shared state this class holds. Touching the lazy handler or timer
        // here creates them if they were never used.
        disposables.dispose()
        pendingInviteTimer.entries.clear()
        inviteReporter.release()
        mainHandler.removeCallbacksAndMessages(null)
        pendingUserIds.clear()
    }
}
