/*
 * One FlowCollector2 implementation serves many unrelated flows: the tag fixed at construction
 * routes every emitted value to one collect function, and handler and payload carry that branch's
 * context objects, which the branch casts to the types it expects. The branches merge friend lists
 * into a data source, react to contact, Facebook and mlbb authorization results, filter grouped
 * events, pass sticker request results to a callback on the IO dispatcher, map numeric avatar
 * creation statuses onto a data source, and keep lists of open holders published as a boolean
 * flag. If handler or payload holds the wrong type, the branch throws ClassCastException when it
 * reaches its cast, and values for unknown tags are dropped.
 */
package Y

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.ui.AccountAddedEvent
import app.ui.AccountRemovedByIdEvent
import app.ui.AsyncUninitialized
import app.ui.AuthActionType
import app.ui.AuthChannelType
import app.ui.AuthServiceProxy
import app.ui.AvatarPrefs
import app.ui.AvatarStatus
import app.ui.BaseElement
import app.ui.BigCardFeedItem
import app.ui.ClearSocialAvatarCacheTask
import app.ui.CombineState
import app.ui.ConfigHelper
import app.ui.ConfigReader
import app.ui.ContactCardItem
import app.ui.ContactPermissionType
import app.ui.CoroutineLauncher0
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.FindCtxSettingHelper
import app.ui.FlowCollector2
import app.ui.FrequencyHolderReset
import app.ui.FrequencyHolderStore
import app.ui.FriendsDataSource
import app.ui.FriendsHeaderItem
import app.ui.GroupedEvent
import app.ui.IoDispatcher
import app.ui.ItemSnapshot
import app.ui.JobCanceller2
import app.ui.JumpHolderStore
import app.ui.ListCopier
import app.ui.Logger2
import app.ui.MutableValueHolder
import app.ui.NoOpInteraction
import app.ui.PhotoAddedEvent
import app.ui.PlatformResponse
import app.ui.RelationAuthResponse
import app.ui.RelationAuthStatus
import app.ui.RelationPipelineState
import app.ui.RequestFailure
import app.ui.RequestSuccess
import app.ui.ResultWrapper7
import app.ui.ScopeHolderStore
import app.ui.SocialAvatarCreationStatusDataSource
import app.ui.SocialAvatarStatusState
import app.ui.SocialAvatarUploadingInfo
import app.ui.StickerCallback4
import app.ui.SyncRecorder
import app.ui.TuxSwitchState
import app.ui.UserCardLog
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageRootVM
import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsPageVM
import com.ss.android.ugc.aweme.relation.usercard.ability.AuthCardListScopeAbility
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestViewModel
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.tiktok.lite.R

/**
 * handler and payload are mutable fields, so a branch uses whatever objects they hold when each
 * value arrives, while tag stays fixed for the collector's lifetime.
 */
class SwitchCollector(
    @JvmField var handler: Any?,
    @JvmField var payload: Any?,
    @JvmField val tag: Int
) : FlowCollector2<Any?> {

    /**
     * Tag 6 casts the value before the call, unlike the other tags, which cast inside their
     * functions; tags 4 and 14 reuse the logic of tags 3 and 12.
     */
    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> collectState(value)
            1 -> collectAuthState(value)
            2 -> collectFindFriendsState(value)
            3 -> collectCoverFilter(value)
            4 -> collectCopyCover(value)
            5 -> collectStickerResult(value)
            6 -> collectStatus(value as SocialAvatarStatusState)
            7 -> collectRecRequest(value)
            8 -> collectFrequencyHolder(value)
            9 -> collectJumpHolder(value)
            10 -> collectScopeHolder(value)
            11 -> collectAuthCard(value)
            12 -> collectAuthPopupSync(value)
            13 -> collectAuthPopupMlbb(value)
            14 -> collectAuthPopupMlbbRetry(value)
            15 -> collectFacebookAuth(value)
            16 -> collectContactAuth(value)
            else -> {}
        }
    }

    /**
     * handler must be a FriendsDataSource, and the value a Pair of the combine state and the
     * current header snapshot.
     */
    private suspend fun collectState(value: Any?) {
        val pair = value as Pair<CombineState, ItemSnapshot>
        val state = pair.first
        val snapshot = pair.second
        UserCardLog.logError("DataSource", "collect state action!")
        val dataSource = handler as FriendsDataSource
        // When skipCombine is set, the state is passed on with a null combined list, and neither
        // filtering nor timing runs.
        if (state.skipCombine) {
            dataSource.updateState(state, null)
            return
        }
        // Users that isFiltered accepts are dropped, so five users with two filtered leave three
        // to combine; a null user list stays null rather than becoming empty.
        val responseList = state.users?.let { users ->
            users.filter { !dataSource.isFiltered(it) }
        }
        if (responseList == null) {
            // With no user list, the only change is isLoading set to false through copy, so the
            // rest of the UI state is kept.
            dataSource.uiState.value = dataSource.uiState.value.copy(isLoading = false)
            return
        }
        val headerList = snapshot.items
        // Wall-clock time around the combine call is measured in milliseconds, then logged and
        // reported to the cost tracker when one is set.
        val startTime = System.currentTimeMillis()
        dataSource.updateState(state, FriendsDataSource.combine(responseList, headerList, state.isLoadMore))
        val cost = System.currentTimeMillis() - startTime
        UserCardLog.logError("DataSource", "combine cost time: $cost")
        dataSource.costTracker.value?.onCombineCost(cost)
    }

    /**
     * handler is the ContactPermissionType being authorized and payload the
     * FriendsEmptyPageRootVM; sync results reload the main section, and granted uploads record the
     * channel.
     */
    private suspend fun collectAuthState(value: Any?) {
        val state = value as RelationPipelineState
        if (state.response.action == AuthActionType.SYNC) {
            // Any exception from reading the section or starting the launch, including a failed
            // cast of payload, is logged and swallowed, so this branch keeps collecting.
            try {
                val section = (payload as FriendsEmptyPageRootVM).mainSectionVM
                if (section != null) {
                    CoroutineLauncher0.launch(section.scope, block = { section.runWithLoading() })
                }
            } catch (e: Exception) {
                Log.e("_FriendsEmpty", "subscribeAuthState:${e.message}")
            }
        } else if (state.response.action == AuthActionType.UPLOAD) {
            // Missing extras and a missing from_empty_click key both count as false.
            val fromEmpty = state.extras?.getBoolean("from_empty_click") ?: false
            // Because of short-circuiting, mainSectionVM is read only when from_empty_click is
            // false.
            if (state.response.result.isGranted && (fromEmpty || (payload as FriendsEmptyPageRootVM).mainSectionVM!!.isGrantedAndWillUpload)) {
                val platformType = handler as ContactPermissionType
                // Only CONTACT and FACEBOOK get this far, so the throwing else branch of the when
                // below is not reached from this path.
                if (platformType == ContactPermissionType.CONTACT || platformType == ContactPermissionType.FACEBOOK) {
                    val self = payload as FriendsEmptyPageRootVM
                    val authChannel = when (platformType) {
                        ContactPermissionType.CONTACT -> AuthChannelType.CONTACT
                        ContactPermissionType.FACEBOOK -> AuthChannelType.FACEBOOK
                        else -> throw IllegalStateException("unknown platform: $platformType")
                    }
                    // Nothing is recorded while authSwitch is disabled.
                    if (self.authSwitch.isEnabled()) {
                        // The contains check keeps authorizedChannels free of duplicates, yet
                        // latestAuthChannel and latestSuccessAuthChannel are set again even when
                        // the channel was already listed.
                        if (!self.authorizedChannels.contains(authChannel)) {
                            self.authorizedChannels.add(authChannel)
                        }
                        self.latestAuthChannel = authChannel
                        self.updateState { copy(latestSuccessAuthChannel = authChannel) }
                    }
                }
            }
        }
    }

    // Forwards only events whose group key matches the reference event.
    private suspend fun collectCoverFilter(value: Any?) {
        // handler is the downstream collector and payload the reference event whose key every
        // value is compared against.
        val downstream = handler as FlowCollector2<Any?>
        // The keys are compared with ==, which uses equals rather than identity.
        if ((value as GroupedEvent).groupKey == (payload as GroupedEvent).groupKey) {
            downstream.emit(value)
        }
    }

    /**
     * Tag 4 applies the same group-key filter as tag 3.
     */
    private suspend fun collectCopyCover(value: Any?) {
        collectCoverFilter(value)
    }

    /**
     * Only RequestSuccess and RequestFailure reach the callback, and any other ResultWrapper7 is
     * ignored; both callbacks run inside a block that CoroutineLauncher0.withContext runs with the
     * IO dispatcher.
     */
    private suspend fun collectStickerResult(value: Any?) {
        val result = value as ResultWrapper7
        if (result is RequestSuccess) {
            val callback = handler as StickerCallback4
            val sticker = payload as NewFaceStickerBean
            CoroutineLauncher0.withContext(IoDispatcher.dispatcher) {
                callback.onStickerSuccess(result, sticker)
            }
        } else if (result is RequestFailure) {
            val sticker = payload as NewFaceStickerBean
            val callback = handler as StickerCallback4
            CoroutineLauncher0.withContext(IoDispatcher.dispatcher) {
                callback.onStickerFailure(result, sticker)
            }
        }
    }

    /**
     * handler is the avatar status data source; payload is used only for status -1, where it must
     * be a CoroutineScope2. For example, status 2 gives SUCCESSFUL at progress stage 2 with the
     * first avatar URL stored.
     */
    suspend fun collectStatus(value: SocialAvatarStatusState) {
        val ds = handler as SocialAvatarCreationStatusDataSource
        ds.logger().info(
            "SocialAvatarCreationStatusDataSource",
            "collect as new status: $value, this has hashcode as ${ds.statusSource().hashCode()}"
        )
        // Statuses 1, 3, -2 and -3 keep the pending job running; any other status waits for it to end.
        if (!listOf(1, 3, -2, -3).contains(value.status)) {
            // The cancel-and-join call finishes before any status update below, and pendingJob is
            // set to null whether or not a job was present.
            val job = ds.pendingJob
            if (job != null) {
                JobCanceller2.cancelAndJoin(job)
            }
            ds.pendingJob = null
        }
        when (value.status) {
            -5 -> {
                // Status -5 marks the creation FAILED but leaves the progress stage and error
                // unchanged, unlike -1.
                ds.updateStatus(AvatarStatus.FAILED)
                ds.onCreationStopped()
            }
            -4 -> {
                val info = value.uploadingInfo
                if (info != null && info.started) {
                    ds.logger().info(
                        "SocialAvatarCreationStatusDataSource",
                        "updateUploadingStatus and setUploadingFlowStarted as true"
                    )
                    // Status -4 with a started upload sets the persisted uploading_flow_started
                    // flag before the status change.
                    AvatarPrefs.store().storeBoolean("uploading_flow_started", true)
                }
                val latestInfo = value.uploadingInfo
                // An upload that has not started does not replace a status of in queue,
                // generating, regenerating or failed. A -4 with started false while the status is
                // GENERATING returns here with nothing changed.
                if (latestInfo != null && !latestInfo.started) {
                    val current = ds.statusState.value.status
                    if (listOf(
                            AvatarStatus.IN_QUEUE, AvatarStatus.GENERATING, AvatarStatus.REGENERATING,
                            AvatarStatus.FAILED
                        ).contains(current)
                    ) {
                        return
                    }
                }
                ds.logger().info(
                    "SocialAvatarCreationStatusDataSource",
                    "updateUploadingStatus response as $value, this has hashcode as ${ds.hashCode()}"
                )
                // A null uploadingInfo is replaced with a default SocialAvatarUploadingInfo, so
                // the UPLOADING state always carries one.
                ds.statusState.value = ds.statusState.value.copy(
                    status = AvatarStatus.UPLOADING,
                    uploadingInfo = value.uploadingInfo ?: SocialAvatarUploadingInfo()
                )
                // Clearing has_shown_failure_push lets a later -1 status launch the failure push
                // again, because the check in that branch reads this flag.
                AvatarPrefs.store().storeBoolean("has_shown_failure_push", false)
                AvatarPrefs.store().storeBoolean("has_clicked_failure_push_profile_edit", false)
            }
            -3 -> {
                // Status -3 (regenerating) reports stage 3, while -2 (generating) and 1 (in queue)
                // report stage 1.
                ds.onCreationInProgress()
                ds.updateStatus(AvatarStatus.REGENERATING)
                ds.updateProgressStage(3)
            }
            -2 -> {
                ds.onCreationInProgress()
                ds.updateStatus(AvatarStatus.GENERATING)
                ds.updateProgressStage(1)
            }
            -1 -> {
                ds.updateStatus(AvatarStatus.FAILED)
                ds.updateProgressStage(0)
                // Unlike -5, status -1 also resets the stage to 0 and copies the server's error
                // into the state.
                ds.statusState.value = ds.statusState.value.copy(error = value.error)
                ds.onCreationStopped()
                // The failure push is launched only while has_shown_failure_push is false, and it
                // runs in the payload scope on the IO dispatcher.
                if (!AvatarPrefs.store().getBoolean("has_shown_failure_push", false)) {
                    val scope = payload as CoroutineScope2
                    CoroutineLauncher0.launch(scope, IoDispatcher.dispatcher, block = { ds.showFailurePush() })
                }
            }
            0 -> {
                ds.updateStatus(AvatarStatus.IDLE)
                ds.onCreationSettled()
                ds.updateProgressStage(0)
                ds.onCreationStopped()
                // The cache-clearing task runs in a newly created IO scope rather than the payload
                // scope; status 7 does the same.
                CoroutineLauncher0.launch(
                    CoroutineScopeFactory.create(IoDispatcher.dispatcher),
                    block = { ClearSocialAvatarCacheTask.run() }
                )
            }
            1 -> {
                ds.onCreationInProgress()
                ds.updateStatus(AvatarStatus.IN_QUEUE)
                ds.updateProgressStage(1)
            }
            // Codes 2, 4 and 8 are all shown as SUCCESSFUL at stage 2, and the checks below add
            // the fields that differ between them.
            2, 4, 8 -> {
                ds.updateStatus(AvatarStatus.SUCCESSFUL)
                ds.updateProgressStage(2)
                if (value.status == 4) {
                    // Code 4 marks the result as pending review and erases the stored
                    // review_page_preloading_times counter.
                    ds.statusState.value = ds.statusState.value.copy(error = null, reviewPending = true)
                    AvatarPrefs.store().erase("review_page_preloading_times")
                }
                if (value.status == 2) {
                    val urls = value.avatarUrls
                    // Code 2 stores the first avatar URL, or null when there is no URL list, along
                    // with the result id, detail and extras.
                    ds.statusState.value = ds.statusState.value.copy(
                        error = null,
                        avatarUrl = if (urls != null) ListProtector.get(urls, 0) else null,
                        resultId = value.resultId,
                        resultDetail = value.resultDetail,
                        resultExtras = value.resultExtras
                    )
                }
                if (value.status == 8) {
                    // Code 8 sets both review flags, so the secondary review flag is true only for
                    // this code.
                    ds.statusState.value = ds.statusState.value.copy(
                        reviewPending = true,
                        secondaryReviewPending = true
                    )
                    AvatarPrefs.store().erase("review_page_preloading_times")
                }
                val cover = ds.statusState.value.cover
                // This last copy clears error for all three success codes, including code 8, whose
                // own copy above leaves error untouched.
                ds.statusState.value = ds.statusState.value.copy(error = null, cover = cover)
                ds.onCreationSettled()
            }
            3 -> {
                // Code 3 clears both review flags and puts the creation back in queue at stage 3.
                ds.statusState.value = ds.statusState.value.copy(
                    reviewPending = false,
                    secondaryReviewPending = false
                )
                ds.onCreationInProgress()
                ds.updateStatus(AvatarStatus.IN_QUEUE)
                ds.updateProgressStage(3)
            }
            7 -> {
                // Code 7 clears the review flags, starts the cache clearing and shows DELETED at
                // stage 0.
                ds.statusState.value = ds.statusState.value.copy(
                    reviewPending = false,
                    secondaryReviewPending = false
                )
                ds.onCreationStopped()
                CoroutineLauncher0.launch(
                    CoroutineScopeFactory.create(IoDispatcher.dispatcher),
                    block = { ClearSocialAvatarCacheTask.run() }
                )
                ds.updateStatus(AvatarStatus.DELETED)
                ds.onCreationSettled()
                ds.updateProgressStage(0)
            }
            else -> {
                // Any code not listed above, for example 5 or 6, is shown as UNKNOWN.
                ds.updateStatus(AvatarStatus.UNKNOWN)
                ds.onCreationSettled()
            }
        }
    }

    /**
     * handler is the SocialRecRequestViewModel, and payload the platform recorded as synced or
     * uploaded on success.
     */
    private suspend fun collectRecRequest(value: Any?) {
        val state = value as RelationAuthResponse
        when (state.action) {
            AuthActionType.REQUEST -> {
                // A granted REQUEST changes nothing; only a denial sets a flag.
                if (!state.result.isGranted) {
                    (handler as SocialRecRequestViewModel).setState { copy(isRequestDenied = true) }
                }
            }
            // A granted sync stores the platform in the state and also sets the isSynced field
            // outside the state.
            AuthActionType.SYNC -> {
                if (state.result.isGranted) {
                    val viewModel = handler as SocialRecRequestViewModel
                    val platform = payload as ContactPermissionType
                    viewModel.setState { copy(syncedPlatform = platform) }
                    (handler as SocialRecRequestViewModel).isSynced = true
                } else {
                    (handler as SocialRecRequestViewModel).setState { copy(isSyncFailed = true) }
                }
            }
            AuthActionType.UPLOAD -> {
                // isUploading is cleared only on success, so a failed upload sets isUploadFailed
                // and leaves isUploading as it was.
                if (state.result.isGranted) {
                    (handler as SocialRecRequestViewModel).setState { copy(isUploading = false) }
                    val viewModel = handler as SocialRecRequestViewModel
                    val platform = payload as ContactPermissionType
                    viewModel.setState { copy(uploadedPlatform = platform) }
                } else {
                    (handler as SocialRecRequestViewModel).setState { copy(isUploadFailed = true) }
                }
            }
            else -> {}
        }
    }

    /**
     * handler lists the currently open holders and payload receives whether any remain. Adding A
     * and B then removing A publishes true, and removing B afterwards publishes false.
     */
    private suspend fun collectFrequencyHolder(value: Any?) {
        val event = value as TuxSwitchState
        val set = handler as MutableList<TuxSwitchState>
        // remove drops only the first equal element, so an event added twice needs two removals.
        // Other event types leave the list unchanged, but the flag is still published again.
        when (event) {
            is PhotoAddedEvent -> set.add(event)
            is FrequencyHolderStore -> set.remove(event.origin)
            is FrequencyHolderReset -> set.remove(event.origin)
        }
        (payload as MutableValueHolder<Boolean>).setValue(set.isNotEmpty())
    }

    /**
     * handler is the auth card list ability and payload the platform to resolve into a channel;
     * grantStates carries each channel's last grant result between calls.
     */
    private suspend fun collectAuthCard(value: Any?) {
        val state = value as RelationPipelineState
        val ability = handler as AuthCardListScopeAbility
        // Values are ignored until the card list's load state has left AsyncUninitialized.
        if (ability.stateProvider.invoke().loadState is AsyncUninitialized) {
            return
        }
        // An unsupported platform is logged and returns early, so grantStates is not updated for
        // it.
        val channel = try {
            ability.resolveChannel(payload as ContactPermissionType)
        } catch (e: IllegalStateException) {
            Logger2.error("AuthAbility", "platform not supported", e)
            return
        }
        // The grant status is read from the auth service at this moment rather than from the
        // pipeline response.
        val isGranted = AuthServiceProxy.instance.forChannel(channel).currentStatus().isGranted
        // The value counts as coming from this page only when extras exist and from_myself equals
        // selfTag.
        val fromSelf = state.extras?.let { it.getString("from_myself") == ability.selfTag } ?: false
        when (state.response.action) {
            AuthActionType.SYNC -> {
                UserCardLog.logError("AuthAbility", "on $channel checked, isGrant: $isGranted, willUpload: true")
                // Every sync clears the channel's recorded removal index before any new one is
                // stored.
                ability.removedIndices.remove(channel)
                if (!isGranted) {
                    // After a denial, the list is refreshed only when the stored grant state
                    // differs. A channel with no entry yet gives null, which differs from false,
                    // so the first denial also refreshes.
                    if (ability.grantStates[channel] != isGranted) {
                        ability.items.notifyDataChanged()
                    }
                } else {
                    val hasHeader = ability.currentPage() is RelationAuthStatus || ability.currentPage() is FriendsHeaderItem
                    val insertedIndex = ability.items.indexOfFirst { it is ContactCardItem && it.channel == channel }
                    if (insertedIndex != -1) {
                        ability.removedIndices[channel] = insertedIndex
                        // Cards are counted on a copy of the items: big feed cards, contact cards
                        // and non-placeholder BaseElements.
                        val cardCount = ListCopier.copy(ability.items)
                            .count { it is BigCardFeedItem || it is ContactCardItem || (it is BaseElement && !it.isPlaceholder) }
                        // The last card stays when the page shows a header.
                        if (!hasHeader || cardCount != 1) {
                            ability.items.removeAt(insertedIndex)
                        }
                    }
                    ability.currentPage()
                }
            }
            AuthActionType.UPLOAD -> {
                if (isGranted) {
                    // Upload starts only when granted, passing the from-self flag and the config
                    // resolved from the ability.
                    ability.startUpload(channel, fromSelf, ConfigHelper.resolve(ConfigReader.readSource(ability.getConfig())))
                }
            }
            else -> {}
        }
        // The grant result is stored after both actions, ready for the comparison made on the next
        // sync.
        ability.grantStates[channel] = isGranted
    }

    /**
     * handler must be a Context and payload a LifecycleOwner, used only to build the failure
     * toast. Any sync that is not granted shows it, and a null toast shows nothing.
     */
    private suspend fun collectAuthPopupSync(value: Any?) {
        val state = value as RelationAuthResponse
        if (state.action == AuthActionType.SYNC) {
            if (state.result.isGranted) {
                val action = PlatformResponse("mlbb", false)
                FindCtxSettingHelper.findCtxViewModel?.onPlatformAuthResult(action)
                return
            }
            val toast = FindCtxSettingHelper.createToast(
                handler as Context, payload as LifecycleOwner
            )
            toast?.let {
                it.setMessage(R.string.auth_sync_failed)
                it.show()
            }
        }
    }

    private suspend fun collectAuthPopupMlbb(value: Any?) {
        val state = value as RelationAuthResponse
        // Unlike tag 12, this branch acts only once the sync result is completed, and it reports
        // mlbb with true instead of false.
        if (state.action == AuthActionType.SYNC && state.result.isCompleted) {
            if (state.result.isGranted) {
                val action = PlatformResponse("mlbb", true)
                FindCtxSettingHelper.findCtxViewModel?.onPlatformAuthResult(action)
                return
            }
            val toast = FindCtxSettingHelper.createToast(
                handler as Context, payload as LifecycleOwner
            )
            toast?.let {
                it.setMessage(R.string.auth_sync_failed)
                it.show()
            }
        }
    }

    /**
     * Tag 14 handles values exactly like tag 12.
     */
    private suspend fun collectAuthPopupMlbbRetry(value: Any?) {
        collectAuthPopupSync(value)
    }

    private suspend fun collectFacebookAuth(value: Any?) {
        val state = value as RelationAuthResponse
        if (state.action == AuthActionType.SYNC) {
            if (state.result.isGranted) {
                val action = PlatformResponse("facebook", false)
                FindCtxSettingHelper.findCtxViewModel?.onPlatformAuthResult(action)
                // A successful Facebook sync also records the current time under key 2 in the sync
                // time store.
                SyncRecorder.instance.timeStore().record(2, System.currentTimeMillis())
                return
            }
            val toast = FindCtxSettingHelper.createToast(
                handler as Context, payload as LifecycleOwner
            )
            toast?.let {
                it.setMessage(R.string.auth_sync_failed)
                it.show()
            }
        }
    }

    private suspend fun collectContactAuth(value: Any?) {
        val state = value as RelationAuthResponse
        if (state.action == AuthActionType.SYNC) {
            if (state.result.isGranted) {
                val action = PlatformResponse("contact", false)
                FindCtxSettingHelper.findCtxViewModel?.onPlatformAuthResult(action)
                // A successful contact sync records its time under key 1 and then disables the
                // EMAIL platform's auth service.
                SyncRecorder.instance.timeStore().record(1, System.currentTimeMillis())
                AuthServiceProxy.instance.forPlatform(ContactPermissionType.EMAIL).setEnabled(false)
                return
            }
            val toast = FindCtxSettingHelper.createToast(
                handler as Context, payload as LifecycleOwner
            )
            toast?.let {
                it.setMessage(R.string.auth_sync_failed)
                it.show()
            }
        }
    }

    /**
     * Works like the frequency holder list: NoOpInteraction adds, JumpHolderStore removes its
     * origin, and the flag reports whether the list is non-empty.
     */
    private suspend fun collectJumpHolder(value: Any?) {
        val event = value as TuxSwitchState
        val set = handler as MutableList<TuxSwitchState>
        when (event) {
            is NoOpInteraction -> set.add(event)
            is JumpHolderStore -> set.remove(event.origin)
        }
        (payload as MutableValueHolder<Boolean>).setValue(set.isNotEmpty())
    }

    /**
     * AccountAddedEvent adds, while ScopeHolderStore and AccountRemovedByIdEvent remove their
     * origin, using the same first-match removal and flag publishing as the other holders.
     */
    private suspend fun collectScopeHolder(value: Any?) {
        val event = value as TuxSwitchState
        val map = handler as MutableList<TuxSwitchState>
        when (event) {
            is AccountAddedEvent -> map.add(event)
            is ScopeHolderStore -> map.remove(event.origin)
            is AccountRemovedByIdEvent -> map.remove(event.origin)
        }
        (payload as MutableValueHolder<Boolean>).setValue(map.isNotEmpty())
    }

    /**
     * handler is the FindFriendsPageVM and payload the platform; only granted sync results start a
     * channel sync.
     */
    private suspend fun collectFindFriendsState(value: Any?) {
        val state = value as RelationPipelineState
        if (state.response.action == AuthActionType.SYNC) {
            if (state.response.result.isGranted) {
                val self = handler as FindFriendsPageVM
                val platform = payload as ContactPermissionType
                val channel = when (platform) {
                    ContactPermissionType.FACEBOOK -> AuthChannelType.FACEBOOK
                    ContactPermissionType.CONTACT -> AuthChannelType.CONTACT
                    // EMAIL returns without syncing, and any platform other than FACEBOOK, CONTACT
                    // and EMAIL throws IllegalStateException.
                    ContactPermissionType.EMAIL -> return
                    else -> throw IllegalStateException("unknown platform: $platform")
                }
                // The sync is started with the source label "auto".
                self.syncChannel(channel, "auto")
            }
        }
    }
}
