/*
 * Holds the anchor-side playbook state for a live room on top of PlaybookFiller. That state is the
 * playbook lists (own, favorite, recommended and per tag), per-tag loading states and a cache of
 * flowStr text per content key. Overridden PlaybookFiller hooks take in server changes, rewrite
 * these lists and caches, and pass the changes to the PlaybookListener and PlaybookRefreshCallback
 * sets. When the active playbook changes, its detail controller is switched, apply and finish
 * analytics are reported, and its status is published as SEI under "plb". Step switches and JSON
 * edits are sent to IPlaybookApi.updateActiveContent, and sync setup and teardown run on the
 * link-mic thread.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.isAutoRunEnabled
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.parseIdPrefix
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.playbookKey
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookAsyncUpdateParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchDetailParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookUpdateActiveContentParams
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookActiveContentFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting
import com.bytedance.android.livesdk.sei.SeiPlaybookExtra
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0
import org.json.JSONObject
import webcast.data.multi_guest_play.ActivePlaybook
import webcast.data.multi_guest_play.Playbook
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class PlaybookAnchorModel(dataChannel: DataChannel, weakContext: WeakReference<Context?>?) :
    PlaybookFiller(dataChannel, weakContext) {
    /**
     * Copy-on-write set: each notification loop iterates a snapshot, so a listener may add or
     * remove listeners while being notified without breaking the loop.
     */
    val listeners = CopyOnWriteArraySet<PlaybookListener>()

    var sessionFactory: EditSessionFactory? = null
    var myPlaybooks: MutableList<Playbook>? = null
    var favoritePlaybooks: MutableList<Playbook>? = null
    var recommendPlaybooks: MutableList<Playbook>? = null
    /**
     * Set by reportPlaybookApply and read by onActivePlaybookToNotOnGoing to compute how long the
     * playbook ran; 0 means no apply has been recorded, and the finish report is then skipped.
     */
    var loadStartTime: Long = 0
    var isLoadingOnlyRecommend: Boolean = false
    /**
     * Packed tag key used to look up tagPlaybooks and tagRequestStates; currentFirstValue and
     * currentSecondValue split it through PlaybookTagUtil.
     */
    var currentTagType = 0
    /**
     * Holds the pending asyncUpdate request so that a newer detail change can dispose it before
     * sending another.
     */
    var asyncUpdateDisposable: Disposable? = null
    /**
     * Holds the pending step-switch updateActiveContent request; each new step switch disposes it
     * first, so only the latest request stays subscribed.
     */
    var updateDisposable: Disposable? = null

    /**
     * Maps a content key to the flowStr last set for it locally; it is read by getLocalFlowStr and
     * pruned by onPlayIdRemoved, onContentKeyRemoved and onClearLocalCache.
     */
    val flowStrCache = ConcurrentHashMap<String, String>()

    /**
     * Keyed by (second-level tagType shl 8) or first-level type, as onPlaybookDetailUpdated builds
     * it; for example tagType 3 with first level 2 gives 768 or 2 = 770, and key 1 is used for
     * first level 1 with no second-level tags.
     */
    val tagPlaybooks = LayoutCache<Int, MutableList<Playbook>>()
    /**
     * Last request status recorded for each packed tag key; buildTagState falls back to
     * RequestStatus.INIT for a key that has none yet.
     */
    val tagRequestStates = mutableMapOf<Int, RequestStatus>()

    val refreshCallbacks = CopyOnWriteArraySet<PlaybookRefreshCallback>()
    /**
     * Keyed only by the first-level part of a tag, so each first level keeps one entry, and the
     * state for its most recently built second level overwrites the older one.
     */
    val tagStates = mutableMapOf<Int, TagTypeState>()

    init {
        // Sync setup is posted to the link-mic thread rather than run in the constructor, so it
        // runs after construction has finished.
        Scheduler2.runOnLinkMicThread(InitPlaybookAction(this))
    }

    /**
     * super.destroy runs first; then both observer sets are emptied so no further callbacks reach
     * the UI, and stopping the sync is posted to the link-mic thread, where setup also ran.
     */
    override fun destroy() {
        super.destroy()
        listeners.clear()
        refreshCallbacks.clear()
        Scheduler2.runOnLinkMicThread(StopPlaybookSyncAction(this))
    }

    fun currentFirstValue(): Int {
        return PlaybookTagUtil.splitTagType(currentTagType).first
    }

    fun currentSecondValue(): Int {
        return PlaybookTagUtil.splitTagType(currentTagType).second
    }

    /**
     * Called when the running step changes, with stateId an index into stageNodes (-1 for none).
     * Every refresh callback is refreshed. When the auto-run setting is on, the chosen node's
     * state id is also sent to the server as an updateType 2 content update.
     */
    override fun onPlaybookRunningStepSwitch(
        stateId: Int, stageNodes: MutableList<StageNode>?
    ) {
        refreshCallbacks.forEach { callback ->
            val stepBizData = if (stateId < 0 || stageNodes == null || stageNodes.size < stateId + 1) {
                null
            } else {
                val stage = ListProtector.get(stageNodes, stateId)
                // Neighbouring nodes are described only when they exist; the first node has no
                // previous feature and the last node has no next feature, and each gets an empty
                // string instead.
                val lastNodeFeature = if (stateId - 1 >= 0) {
                    PlaybookFeatureUtil.describeFeatures(ListProtector.get(stageNodes, stateId - 1))
                } else ""
                val stageFeature =
                    if (stateId + 1 < stageNodes.size) {
                        PlaybookFeatureUtil.describeFeatures(ListProtector.get(stageNodes, stateId + 1))
                    } else ""
                val stageId = stage.stageId ?: ""
                val stageName = stage.stageName ?: ""
                val playbookAutomationNextTip = getStringResource(R.string.ww7)
                val nextStepTextTemplate = getStringResource(R.string.ww8)
                val nextStepText =
                    StringFormatter.format(
                        nextStepTextTemplate, stateId + 1, stage.stageId ?: ""
                    )
                // Worked example: stateId 2 with 5 nodes gives currentProcess 3, playbookNodeRound
                // "2" and playbookNodeNextRound "4". The before and next feature counts are
                // described from nodes 1 and 3.
                StepBizDataWithTraceInfo(
                    playbookStageId = stageId,
                    currentProcess = stateId + 1,
                    stageName = stageName,
                    nextStage = nextStepText,
                    automationNextTip = playbookAutomationNextTip,
                    traceInfo = TraceInfo(
                        playbookId = activePlaybook?.playbook?.playbookId?.toString() ?: "",
                        playbookSkillId = activePlaybook?.playId?.toString() ?: "",
                        playbookCount = PlaybookFeatureUtil.describeFeatures(stage),
                        playbookBeforeCount = lastNodeFeature,
                        playbookNextCount = stageFeature,
                        playbookNodeRound = if (stateId - 1 >= 0) {
                            stateId.toString()
                        } else "",
                        playbookNodeNextRound = if (stateId + 1 < stageNodes.size) {
                            (stateId + 2).toString()
                        } else ""
                    )
                )
            }
            Logger.i("PlaybookAnchorModel", "onPlaybookRunningStepSwitch playbookStepBizData = $stepBizData")
            callback.refresh()
        }
        // The server is told about the step only when the auto-run type setting is enabled; the
        // local callbacks above are refreshed either way.
        if (PlaybookAutoRunTypeSetting.enable()) {
            val params = PlaybookUpdateActiveContentParams()
            params.roomId = getRoomId()
            params.playId = activePlaybook?.playId ?: 0L
            params.updateType = 2
            // -1 is passed through unchanged. With no node list the value is 0. Otherwise the
            // first state id of the node at stateId is used, then that node's own stateId, and 0
            // when neither exists.
            params.currentStateId = if (stateId == -1) {
                -1L
            } else {
                if (stageNodes == null) {
                    0L
                } else {
                    (ListUtils10.getOrNull(stateId, stageNodes)
                        ?.states?.let {
                            ListUtils10.firstOrNull(
                                it
                            )
                        }
                        ?.stateId
                        ?: ListUtils10.getOrNull(stateId, stageNodes)?.stateId)
                        ?: 0L
                }
            }
            // Disposing the previous request first keeps an older, slower step update from being
            // handled after a newer one.
            updateDisposable?.dispose()
            val observable = InteractRequests.wrap(
                InteractRequests.trace(
                    ApiProvider.create(IPlaybookApi::class.java).updateActiveContent(params),
                    "PlaybookAnchorModel",
                    "notifyServerRunningStep"
                )
                    .subscribeOn(MainScheduler.get())
                    .observeOn(ResponseMapper4.DEFAULT)
                    .subscribe(ActivePlaybookRunningConsumer(this))
            )
            updateDisposable = ObservableHolder(observable)
                .convert()
                .safelySubscribe() as Disposable
            // After the request is queued, the current detail, if any, is passed to
            // onDetailHandled again.
            detail?.let {
                onDetailHandled(it)
            }
        }
    }

    /**
     * Switches detail controllers only when the active playbook's key differs from the last one's.
     * The old controller is stopped and, if hidden, destroyed; the new one is created if needed
     * and started. With an unchanged key, nothing runs, forceUpdate included.
     */
    override fun updateActivePlaybookDetail(source: String, forceUpdate: Boolean) {
        val lastKey = lastActivePlaybook?.playbook?.playbookKey
        val currentKey = activePlaybook?.playbook?.playbookKey
        if (lastKey != currentKey) {
            lastActivePlaybook?.playbook?.playbookKey?.let { key ->
                val controller = detailControllers[key]
                if (controller != null) {
                    controller.setRunning(false, false)
                    // A controller that is still on screen is only stopped; a hidden one is
                    // destroyed on the link-mic thread, but it stays in detailControllers here.
                    if (!controller.isShowing) {
                        Scheduler2.runOnLinkMicThread(Runnable { controller.forceDestroy() })
                        Logger.i(
                            "PlaybookAnchorModel",
                            "updateLastActivePlaybook, forceDestroy, contentKey=$key"
                        )
                    }
                }
                Logger.i("PlaybookAnchorModel", "updateLastActivePlaybook, running false, contentKey=$key")
            }
            activePlaybook?.playbook?.playbookKey?.let { key ->
                if (!detailControllers.containsKey(key)) {
                    activePlaybook?.playbook?.let { playbook ->
                        val newKey = playbook.playbookKey
                        onContentKeyRemoved(newKey)
                        onActivePlaybookIdChanged(parseIdPrefix(newKey))
                        val controller = PlaybookDetailController(
                            contextRef, DetailStateCallback(this), dataChannel, playbook, false, this
                        )
                        detailControllers[newKey] = controller
                    }
                }
                // Runs for both a new and an existing controller, so a playbook that becomes
                // active again restarts its existing controller.
                detailControllers[key]?.setRunning(true, forceUpdate)
                Logger.i("PlaybookAnchorModel", "updateActivePlaybookDetail, running true, contentKey=$key")
            }
            return
        }
        Logger.i("PlaybookAnchorModel", "updateActivePlaybook but contentId is the same, source: $source")
    }

    /**
     * Keeps the favorite, recommended and per-tag lists in step after a playbook is favorited or
     * unfavorited, then sends the resulting favorite and recommended lists to listeners.
     */
    override fun onPlaybookDetailUpdated(
        playbook: Playbook, updatePlaybookListScene: PlaybookOperationType
    ) {
        LiveLogger.log(
            12,
            LogTags.withId(463, "PlaybookAnchorModel"),
            "updatePlaybookList, playbookId=${playbook.playbookId}, updatePlaybookListScene=$updatePlaybookListScene",
            null,
            null
        )
        val playbookId = playbook.playbookId
        when (updatePlaybookListScene) {
            PlaybookOperationType.FAVORITE -> {
                // When favoritePlaybooks is null, any() yields null, the test passes and the
                // following let does nothing; otherwise the playbook goes to the front only when
                // its id is not already present.
                if (favoritePlaybooks?.any { it.playbookId == playbookId } != true) {
                    favoritePlaybooks?.let { ListProtector.add(it, 0, playbook) }
                }
                // A favorited playbook leaves every tag list it belongs to. Lists are matched by
                // full object equality rather than by id, and key 1 covers a first-level-1
                // aggregation with no second-level tags.
                playbook.content?.tagAggregations?.forEach { aggregation ->
                    if (aggregation.tags.isEmpty() && aggregation.playbookFirstLevelTagType == 1) {
                        tagPlaybooks[1]?.removeMatching { playbook == it }
                    }
                    aggregation.tags.forEach { tag ->
                        tagPlaybooks[tag.tagType shl 8 or aggregation.playbookFirstLevelTagType]
                            ?.removeMatching { playbook == it }
                    }
                }
                recommendPlaybooks?.removeMatching { it.playbookId == playbookId }
            }

            PlaybookOperationType.UN_FAVORITE -> {
                // Unfavoriting puts the playbook back at the front of the recommended list and of
                // each existing tag list that lacks its id; tag lists that were never loaded stay
                // absent.
                if (recommendPlaybooks?.any { it.playbookId == playbookId } != true) {
                    recommendPlaybooks?.let { ListProtector.add(it, 0, playbook) }
                }
                playbook.content?.tagAggregations?.forEach { ta ->
                    ta.tags.forEach { tag ->
                        tagPlaybooks[tag.tagType shl 8 or ta.playbookFirstLevelTagType]
                            ?.takeIf { list ->
                                list.indexOfFirst {
                                    it.playbookId == playbook.playbookId
                                } < 0
                            }?.let { ListProtector.add(it, 0, playbook) }
                    }
                }
                favoritePlaybooks?.removeMatching { it.playbookId == playbookId }
            }
        }
        // With either setting on, the recommended list becomes the tag list of the current packed
        // tag, which can be null if that tag was never loaded.
        if (PlaybookNonMultiGuestEnableSetting.enable() || MultiGuestPlaybookUEOptSetting.isEnable) {
            recommendPlaybooks = tagPlaybooks[currentTagType]
        }
        // Scenes other than FAVORITE and UN_FAVORITE change no list and only reach these two
        // notifications.
        updateFavoritePlaybook(updatePlaybookListScene.toString(), favoritePlaybooks)
        updateRecommendPlaybook(
            this, recommendPlaybooks, updatePlaybookListScene.toString()
        )
    }

    /**
     * On reset the active playbook is cleared with source "endIM". Before that, its cached flowStr
     * is dropped unless isMyCreation is true; null counts as not own.
     */
    override fun onStateReset() {
        val localActivePlaybook = activePlaybook
        localActivePlaybook?.playbook?.let { playbook ->
            val key = playbook.playbookKey
            if (key != null) {
                val isMyCreation = activePlaybook?.playbook?.isMyCreation
                // 非自己创建的才清除
                if (ViewUtils.isNotTrue(isMyCreation)) {
                    onClearLocalCache(key, "endIM")
                }
            }
        }
        updateActivePlaybook(null, "endIM", false)
    }

    /**
     * Besides the base handling, starts an async content update when the playbook asks for one.
     * For JSON edits of the active playbook, the new flowStr goes to the server as anchor or is
     * applied locally in preview. The edited flowStr is always cached under its content key.
     */
    override fun onDetailChanged(
        detail: PlaybookDetail, isJsonUpdate: Boolean, isDetailLoaded: Boolean
    ) {
        super.onDetailChanged(detail, isJsonUpdate, isDetailLoaded)
        val playbook = detail.playbook
        val asyncUpdate = playbook.content?.needAsyncUpdate
        if (ViewUtils.isTrue(asyncUpdate)) {
            // Only one asyncUpdate request is kept; a detail change that arrives while one is
            // pending cancels it.
            asyncUpdateDisposable?.dispose()
            val api = ApiProvider.create(IPlaybookApi::class.java)
            val params = PlaybookAsyncUpdateParams()
            params.playbookId = playbook.playbookId
            params.playbookContentId = playbook.content?.playbookContentId ?: 0L
            val observable = InteractRequests.wrap(
                InteractRequests.trace(api.asyncUpdate(params), "PlaybookAnchorModel", "asyncUpdate")
                    .subscribeOn(MainScheduler.get())
                    .observeOn(ResponseMapper4.DEFAULT)
                    .subscribe(PlaybookAsyncUpdateConsumer(this))
            )
            asyncUpdateDisposable = ObservableHolder(observable)
                .convert()
                .safelySubscribe() as Disposable
        }
        if (isJsonUpdate) {
            // Only edits to the active playbook are propagated; edits to any other playbook are
            // just stored in flowStrCache below.
            if (activePlaybook?.playbook?.playbookId == detail.playbook.playbookId) {
                if (dataChannel.get(UserIsAnchorChannel::class.java) == true) {
                    val newFlowStr = detail.playbook.content?.flowStr ?: ""
                    LiveLogger.log(
                        12,
                        LogTags.withId(0, "PlaybookAnchorModel"),
                        "updateActiveContent, newFlowStr=${newFlowStr}",
                        null,
                        null
                    )

                    val params = PlaybookUpdateActiveContentParams()
                    params.roomId = getRoomId()
                    params.playId = activePlaybook?.playId ?: 0L
                    // updateType 1 carries an edited flowStr, while the step switch above sends
                    // updateType 2 with a state id; existsCustomContent marks the content as
                    // edited.
                    params.updateType = 1
                    params.flowStr = newFlowStr
                    params.existsCustomContent = true
                    val observable = InteractRequests.wrap(
                        InteractRequests.trace(
                            ApiProvider.create(IPlaybookApi::class.java).updateActiveContent(params),
                            "PlaybookAnchorModel",
                            "updateActiveContent"
                        )
                            .subscribeOn(MainScheduler.get())
                            .observeOn(ResponseMapper4.DEFAULT)
                            .subscribe(ActivePlaybookContentConsumer(this))
                    )
                    ObservableHolder(observable)
                        .convert()
                        .safelySubscribe()
                } else if (ViewUtils.isPreviewOnTop()) {
                    activePlaybook?.let {
                        it.playbook?.content?.flowStr = detail.playbook.content?.flowStr ?: ""
                        it.existsCustomContent = true
                    }
                    updateActivePlaybook(activePlaybook, "updateActiveContentInPreviewPage", false)
                }
            }
            // The edited text is cached even when the playbook is not active, so getLocalFlowStr
            // can return it later for the same content key.
            updateLocalFlowStr(detail.playbook.playbookKey, detail.playbook.content?.flowStr ?: "")
        }
    }

    /**
     * Reports the apply event with tracker context and tag lists. Its start time is also stored
     * for the duration sent when the playbook stops being active.
     */
    fun reportPlaybookApply(playbook: Playbook) {
        loadStartTime = System.currentTimeMillis()
        val playbookId = playbook.playbookId
        val tagTypes = playbook.content?.tagTypes
        val verticalAggregations = playbook.content?.tagAggregations
        val playbookType = playbook.playbookType
        val isMyCreation = playbook.isMyCreation
        val supportedAutomation =
            ViewUtils.isTrue(playbook.content?.supportAutomation)
        val setting = playbook.automationUserSetting
        val enabledAutomation =
            isAutoRunEnabled(supportedAutomation, setting)
        val params = LinkedHashMap<String, String>()
        PlaybookTracker.addCommonParams(params)
        PlaybookTracker.addPlaybookParams(playbookId, params)
        params["playbook_id"] = playbookId.toString()
        params["from"] = PlaybookTracker.applyFrom
        // An empty autoApplyType means a manual apply ("0"); any value marks an auto apply ("1")
        // and also makes the panel fields below get filled.
        params["is_auto_apply"] = if (PlaybookTracker.autoApplyType.isEmpty()) "0" else "1"
        params["auto_apply_type"] = PlaybookTracker.autoApplyType
        if (PlaybookTracker.autoApplyType.isNotEmpty()) {
            // Auto applies with no panel page recorded are reported with panel_page "auto_apply".
            if (PlaybookTracker.panelPage.isEmpty()) {
                params["panel_page"] = "auto_apply"
            } else {
                params["panel_page"] = PlaybookTracker.panelPage
            }
            if (PlaybookTracker.panelEntrance.isNotEmpty()) {
                params["panel_entrance"] = PlaybookTracker.panelEntrance
            }
        }
        if (tagTypes != null && tagTypes.isNotEmpty()) {
            params["recommend_label_list"] = ListUtils10.joinToString(tagTypes, ",")
        }
        // The vertical list joins each aggregation's first-level tag type; for example first
        // levels 1 and 4 give "1,4".
        if (PlaybookNonMultiGuestEnableSetting.enable() && verticalAggregations != null &&
            verticalAggregations.isNotEmpty()
        ) {
            params["recommend_label_vertical_list"] = ListUtils10.joinToString(
                verticalAggregations, ",", transform = { it.playbookFirstLevelTagType.toString() }
            )
        }
        params["playbook_create_type"] = PlaybookTracker.playbookCreateType(isMyCreation, playbookType)
        // Both automation flags are "1" only when the auto-run type setting is also on; with it
        // off, both are reported as "0".
        params["is_auto_step_supported"] =
            if (supportedAutomation && PlaybookAutoRunTypeSetting.enable()) "1" else "0"
        params["is_auto_step"] = if (enabledAutomation && PlaybookAutoRunTypeSetting.enable()) "1" else "0"
        // Records the panel source for this playbook id in PlaybookTracker.applySourceMap.
        PlaybookTracker.applySourceMap[playbookId] = PlaybookTracker.getPanelParams().source
        PlaybookTracker.report("livesdk_multi_anchor_playbook_apply", params)
    }

    /**
     * Records the request status for a packed tag; listeners hear about it only when that tag is
     * the one currently selected.
     */
    fun updateTagTypeState(tagType: Int, isVertical: Boolean, state: RequestStatus) {
        Logger.i("PlaybookAnchorModel", "updateTagTypeState: $tagType state:$state")
        tagRequestStates[tagType] = state
        if (currentTagType == tagType) {
            val tagState = buildTagState(tagType, isVertical)
            notifyLoadingState(tagState)
        }
    }

    /**
     * Rebuilds the loading state for one packed tag, stores it in tagStates under its first-level
     * value, and wraps the whole tagStates map with the isVertical flag and
     * isLoadingOnlyRecommend.
     */
    fun buildTagState(tagType: Int, isVertical: Boolean): RecommendLoadingState {
        val firstLevel = PlaybookTagUtil.splitTagType(tagType).first
        val stateKey = PlaybookTagUtil.splitTagType(tagType).first
        val secondLevel = PlaybookTagUtil.splitTagType(tagType).second
        val state = tagRequestStates[tagType] ?: RequestStatus.INIT
        tagStates[stateKey] = TagTypeState(firstLevel, secondLevel, state)
        return RecommendLoadingState(isVertical, tagStates, isLoadingOnlyRecommend)
    }

    fun notifyLoadingState(tagState: RecommendLoadingState) {
        LiveLogger.log(
            12,
            LogTags.withId(629, "PlaybookAnchorModel"),
            "updateIsLoadingOnlyRecommendPlaybookListValue localParams=${tagState}",
            null,
            null
        )
        listeners.forEach { listener ->
            listener.onLoadingStateChanged(tagState)
        }
    }

    /**
     * After the base handling, reports the finish event for the previous playbook when its apply
     * time is known and skipRecord is off.
     */
    override fun onActivePlaybookToNotOnGoing(
        currentActivePlaybook: ActivePlaybook?,
        lastActivePlaybook: ActivePlaybook?,
        source: String
    ) {
        super.onActivePlaybookToNotOnGoing(
            currentActivePlaybook,
            lastActivePlaybook,
            source
        )
        val playbook = lastActivePlaybook?.playbook
        if (!skipRecord && loadStartTime != 0L && playbook != null) {
            // Elapsed time since reportPlaybookApply; for example an apply at 1,000 ms and a stop
            // at 61,000 ms report duration "60000". loadStartTime is not reset here.
            val loadingTime = System.currentTimeMillis() - loadStartTime
            val playbookId = playbook.playbookId
            val tagTypes = playbook.content?.tagTypes
            val verticalAggregations = playbook.content?.tagAggregations
            val playbookType = playbook.playbookType
            val isMyCreation = playbook.isMyCreation
            val supportedAutomation =
                ViewUtils.isTrue(playbook.content?.supportAutomation)
            val setting = playbook.automationUserSetting
            val enabledAutomation =
                isAutoRunEnabled(supportedAutomation, setting)
            PlaybookTracker.applyDuration = loadingTime
            val params = LinkedHashMap<String, String>()
            PlaybookTracker.addCommonParams(params)
            PlaybookTracker.addPlaybookParams(playbookId, params)
            params["playbook_id"] = playbookId.toString()
            params["duration"] = loadingTime.toString()
            params["from"] = PlaybookTracker.applyFrom
            params["is_auto_apply"] = if (PlaybookTracker.autoApplyType.isEmpty()) "0" else "1"
            params["auto_apply_type"] = PlaybookTracker.autoApplyType
            if (tagTypes != null && tagTypes.isNotEmpty()) {
                params["recommend_label_list"] = ListUtils10.joinToString(tagTypes, ",")
            }
            if (PlaybookNonMultiGuestEnableSetting.enable() && verticalAggregations != null &&
                verticalAggregations.isNotEmpty()
            ) {
                params["recommend_label_vertical_list"] = ListUtils10.joinToString(
                    verticalAggregations, ",", transform = { it.playbookFirstLevelTagType.toString() }
                )
            }
            params["playbook_create_type"] = PlaybookTracker.playbookCreateType(isMyCreation, playbookType)
            params["is_auto_step_supported"] =
                if (supportedAutomation && PlaybookAutoRunTypeSetting.enable()) "1" else "0"
            params["is_auto_step"] = if (enabledAutomation && PlaybookAutoRunTypeSetting.enable()) "1" else "0"
            PlaybookTracker.report("livesdk_multi_anchor_playbook_apply_over", params)
        }
    }

    /**
     * Every active playbook change goes through the base update first, and then the SEI is
     * recomputed so the stream reflects the new state.
     */
    override fun updateActivePlaybook(playbook: ActivePlaybook?, source: String, force: Boolean) {
        super.updateActivePlaybook(playbook, source, force)
        invalidateSei(source)
    }

    /**
     * Publishes the active playbook as SEI under "plb" on the link session, or removes it there.
     * When no link session is active, it also sends a "plb" SEI through the live core of
     * LiveCoreChannel.
     */
    fun invalidateSei(source: String) {
        val playbook = activePlaybook
        // SEI data is built only for a non-null playbook whose playStatus is neither 0 nor 2; for
        // example status 1 builds it, while status 2, status 0 or no playbook clears the SEI.
        val seiPlaybookExtra = if ((playbook?.playStatus ?: 0) != 2 && playbook != null && playbook.playStatus != 0) {
            val title = playbook.playbook?.content?.title
            val coverUrl = playbook.playbook?.content?.coverUrl
            val bookId = playbook.playbook?.playbookId
            // First-level tag types are joined into one string; an empty or missing aggregation
            // list leaves scene null, and then no "biz_scenes" entry is written.
            val scene = playbook.playbook?.content?.tagAggregations
                ?.map { it.playbookFirstLevelTagType }
                ?.let { if (it.isNotEmpty()) ListUtils10.joinToString(it) else null }
            // The running state id is sent only when the auto-run type setting is enabled;
            // otherwise it is 0.
            val runningStateId = if (PlaybookAutoRunTypeSetting.enable()) playbook.currentStateId else 0L
            SeiPlaybookExtra(playbook.playId, playbook.playStatus, title, coverUrl, bookId, scene, runningStateId)
        } else {
            null
        }
        LiveLogger.log(
            12,
            LogTags.withId(457, "PlaybookAnchorModel"),
            "invalidateRTCSei, seiPlaybookExtra=$seiPlaybookExtra, source=$source",
            null,
            null
        )
        if (seiPlaybookExtra == null) {
            getLinkSession()?.removeSei("plb")
        } else {
            getLinkSession()?.let { session ->
                val seiMap = LinkedHashMap<String, String>()
                seiMap["id"] = seiPlaybookExtra.playId.toString()
                seiMap["status"] = seiPlaybookExtra.status.toString()
                // title and cover_url always get an entry because toString turns a null into the
                // text "null"; the optional fields below are added only when present.
                seiMap["title"] = seiPlaybookExtra.title.toString()
                seiMap["cover_url"] = seiPlaybookExtra.coverUrl.toString()
                seiPlaybookExtra.bookId?.let { seiMap["book_id"] = it.toString() }
                seiPlaybookExtra.scene?.let { seiMap["biz_scenes"] = it }
                seiPlaybookExtra.runningStateId?.let { seiMap["state_id"] = it.toString() }
                session.putSei("plb", seiMap, true)
            }
        }
        val session = getLinkSession()
        // With no link session, or an inactive one, the SEI goes out through the live core stream
        // instead, so viewers still get the playbook state without a link.
        if (session == null || !session.isLinkActive()) {
            val provider = DataChannelGlobal.instance.get(LiveCoreChannel::class.java) as LiveCoreProvider?
            val liveCore = provider?.liveCore
            LiveLogger.log(
                12,
                LogTags.withId(446, "PlaybookAnchorModel"),
                "invalidateLiveStreamSei, seiPlaybookExtra=$seiPlaybookExtra, core=$liveCore, source=$source",
                null,
                null
            )
            // A cleared state is sent as an empty JSON object with 1, and a set state as the Gson
            // form of SeiPlaybookExtra with -1.
            if (seiPlaybookExtra == null) {
                liveCore?.sendSei("plb", true, true, "1610666008", 1, JSONObject())
            } else {
                liveCore?.sendSei(
                    "plb", true, true, "1610666008", -1,
                    JSONObject(GsonProtectorUtils.toJson(GsonHolder.gson, seiPlaybookExtra))
                )
            }
        }
    }

    /**
     * Sets the own, favorite and recommended lists to null, and listeners get a change notice for
     * each list.
     */
    fun clearPlaybookList(source: String) {
        LiveLogger.log(
            12, LogTags.withId(0, "PlaybookAnchorModel"), "clearPlaybookList, source=$source", null, null
        )
        updateMyPlaybook(source, null)
        updateFavoritePlaybook(source, null)
        updateRecommendPlaybook(this, null, source)
    }

    /**
     * Replaces the favorite list with the given reference, which may be null, and gives each
     * listener the new value.
     */
    fun updateFavoritePlaybook(source: String, list: MutableList<Playbook>?) {
        LiveLogger.log(
            12, LogTags.withId(548, "PlaybookAnchorModel"), "updateFavoritePlaybook, source=$source", null, null
        )
        favoritePlaybooks = list
        listeners.forEach { listener ->
            listener.onFavoritePlaybooksChanged(favoritePlaybooks)
        }
    }

    /**
     * Replaces the own-playbook list with the given reference, which may be null, and gives each
     * listener the new value.
     */
    fun updateMyPlaybook(source: String, list: MutableList<Playbook>?) {
        LiveLogger.log(
            12, LogTags.withId(535, "PlaybookAnchorModel"), "updateMyPlaybook, source=$source", null, null
        )
        myPlaybooks = list
        listeners.forEach { listener ->
            listener.onMyPlaybooksChanged(myPlaybooks)
        }
    }

    /**
     * Overwrites any earlier text for the key; getLocalFlowStr returns this value until one of the
     * clear methods removes it.
     */
    fun updateLocalFlowStr(contentKey: String, flowStr: String) {
        LiveLogger.log(
            12, LogTags.withId(250, "PlaybookAnchorModel"), "updateLocalFlowStr, contentKey=$contentKey", null, null
        )
        flowStrCache[contentKey] = flowStr
    }

    /**
     * When the requested playbook is the active one with playStatus 1, and the fix setting is on
     * with a nonzero content id, the request is rebuilt with that content id. Example: active
     * content 55 replaces the caller's content id for the same playbookId.
     */
    override fun fetchDetail2(params: PlaybookFetchDetailParams): InteractObservable<out PlaybookExtra<Playbook>> {
        val sameId = activePlaybook?.playbook?.playbookId == params.playbookId
        if (sameId && activePlaybook?.playStatus == 1) {
            val contentId = activePlaybook?.playbook?.content?.playbookContentId
            if (MultiGuestPlaybookActiveContentFixSetting.enable() && contentId != null && contentId != 0L) {
                LiveLogger.log(
                    12, LogTags.withId(0, "PlaybookAnchorModel"), "fetchDetail use activeParams", null, null
                )
                val newParams = PlaybookFetchDetailParams()
                newParams.playbookId = params.playbookId
                newParams.playbookContentId = activePlaybook?.playbook?.content?.playbookContentId ?: 0L
                newParams.scene = params.scene
                newParams.businessType = params.businessType
                return super.fetchDetail2(newParams)
            }
        }
        LiveLogger.log(12, LogTags.withId(0, "PlaybookAnchorModel"), "fetchDetail use originParams", null, null)
        return super.fetchDetail2(params)
    }

    /**
     * Also true when no playbook is active, since a null id never equals the given Long.
     */
    override fun isNotActivePlaybook(playbookId: Long): Boolean {
        return activePlaybook?.playbook?.playbookId != playbookId
    }

    /**
     * Drops every cached flowStr whose key's parsed id prefix equals playId. Keys are collected
     * before removal so that the logged count matches what was removed.
     */
    override fun onPlayIdRemoved(playId: Long) {
        val keysToRemove = mutableListOf<String>()
        flowStrCache.keys.forEach { key ->
            val idPrefix = parseIdPrefix(key)
            if (idPrefix == playId) {
                keysToRemove.add(key)
            }
        }
        keysToRemove.forEach { key -> flowStrCache.remove(key) }
        LiveLogger.log(
            12,
            LogTags.withId(0, "PlaybookAnchorModel"),
            "clearFlowStrByPlaybookId, playbookId=$playId, size=${keysToRemove.size}",
            null,
            null
        )
    }

    /**
     * Among keys with the same id prefix as contentKey, removes those whose number from
     * a0.LJJLIIIJL with '_' and fallback "0" differs; text that is not a number counts as 0. Keys
     * with other prefixes and the matching key itself are kept.
     */
    override fun onContentKeyRemoved(contentKey: String) {
        val idPrefix = parseIdPrefix(contentKey)
        val originalContentIdFromKey =
            ViewUtils.toLongOrNull(a0.LJJLIIIJL('_', contentKey, "0")) ?: 0L
        val keysToRemove = mutableListOf<String>()
        flowStrCache.keys.forEach { key ->
            val keyIdPrefix = parseIdPrefix(key)
            if (keyIdPrefix == idPrefix) {
                val originalContentId =
                    ViewUtils.toLongOrNull(a0.LJJLIIIJL('_', key, "0")) ?: 0L
                if (originalContentId != originalContentIdFromKey) {
                    keysToRemove.add(key)
                }
            }
        }
        keysToRemove.forEach { key -> flowStrCache.remove(key) }
        LiveLogger.log(
            12,
            LogTags.withId(0, "PlaybookAnchorModel"),
            "clearFlowStrByOtherOriginalContentId, contentKey=$contentKey, size=${keysToRemove.size}",
            null,
            null
        )
    }

    /**
     * Removes just this key's cached flowStr; a missing key is a no-op.
     */
    fun onClearLocalCache(contentKey: String, source: String) {
        LiveLogger.log(
            12,
            LogTags.withId(255, "PlaybookAnchorModel"),
            "clearLocalCacheFlowStr, contentKey=$contentKey, source=$source",
            null,
            null
        )
        flowStrCache.remove(contentKey)
    }

    override fun isReady(): Boolean = true

    /**
     * Returns null when no flowStr has been cached for the key or after it was cleared.
     */
    override fun getLocalFlowStr(contentKey: String): String? {
        return flowStrCache[contentKey]
    }

    override fun getLogTag(): String = "PlaybookAnchorModel"


    companion object {
        @JvmStatic
        fun getLinkSession(): LinkSession? {
            return if (ServiceLocator.getService(IInteractService::class.java).isMultiGuestEnabled() &&
                ViewUtils.isTrue(
                    ServiceUtil.getMultiGuestService().getRtcLinkSession()?.isLinkActive()
                )
            ) {
                ServiceUtil.getMultiGuestService().getRtcLinkSession()
            } else {
                ServiceUtil.getInteractService().getLinkSession()
            }
        }

        /**
         * Replaces the model's recommended list and notifies listeners. The tag passed to them is
         * only the first-level value of currentTagType, not the packed key.
         */
        @JvmStatic
        fun updateRecommendPlaybook(
            model: PlaybookAnchorModel, list: MutableList<Playbook>?, source: String
        ) {
            val tagType: Int = model.currentFirstValue()
            LiveLogger.log(
                12,
                LogTags.withId(553, "PlaybookAnchorModel"),
                "updateRecommendPlaybook, source=$source",
                null,
                null
            )
            model.recommendPlaybooks = list
            model.listeners.forEach { listener ->
                listener.onRecommendPlaybooksChanged(tagType, model.recommendPlaybooks)
            }
        }
    }
}
