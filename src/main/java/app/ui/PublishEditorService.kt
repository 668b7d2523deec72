package app.ui

import android.app.Activity
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.draft.operate.DraftCopy
import com.ss.android.ugc.tools.IAiChatFeatureService
import Y.DraftLossCheckRunnable
import kotlin.jvm.internal.AFwS228S0000000_7

class PublishEditorService : ToolsEditorService {

    val editorHelper = lazy { CreativeMergeStrategy() }
    val draftStore = lazy { DraftRepositoryImpl() }
    @JvmField
    var loading = false
    val draftStateLazy = lazy { DraftStateInfoImpl() }
    val draftListenerLazy = lazy { DraftListenerRegistryImpl() }
    val publishStatusLazy = lazy { PublishStatusInfoImpl() }
    val trackerService = lazy { DraftEventListenerImpl() }
    @JvmField
    var postPageShown = false

    override fun getDraftEventListener(): DraftEventListenerImpl =
        trackerService.value

    override fun getDraftState(): DraftStateInfoImpl {
        return this.draftStateLazy.value
    }

    override fun getPublishStatus(): PublishStatusInfoImpl {
        return this.publishStatusLazy.value
    }

    override fun getDraftListener(): DraftListenerRegistryImpl {
        return this.draftListenerLazy.value
    }

    override fun getDraftRepository(): DraftRepositoryImpl = draftStore.value

    override fun getMergeStrategy(): CreativeMergeStrategy = this.editorHelper.value

    override fun getCurrentDraftId(): String = DraftDirectoryProvider.currentDraftId

    override fun getLastPublishFailedLogPath(): String =
        ToolsServiceLocator.locator.appComponent.pathService.resolvePath(
            PathConstant.DIR_DEBUG_LOG,
            CacheDirType.LAST_PUBLISH_FAILED_LOG,
            "${ToolsServiceLocator.locator.accountService.currentUserId}.json",
            false
        )

    override fun isEditing(): Boolean = SdkFlagProvider.isEnabled()

    override fun isDraftSaved(): Boolean = SettingHolderAt.getFlagValue().value as Boolean

    override fun isUploading(): Boolean = postPageShown

    override fun isPreviewReady(): Boolean = loading

    override fun reportTcmClick(videoPublishEditModel: VideoPublishEditModel) {
        DraftEventLogger.logPostPageFunctionClick(videoPublishEditModel,"tcm", null)
    }

    override fun reportEditPageFunctionClick(
        videoPublishEditModel: VideoPublishEditModel,
        function: String?
    ) {
        val (videoCount: Int, photoCount: Int) =
            PublishEventUtils.getMediaCounts(videoPublishEditModel)

        val eventParams =
            EventParams()
                .putStr("creation_id", videoPublishEditModel.getCreationId())
                .putStr("shoot_way", videoPublishEditModel.mShootWay)
                .putStr(
                    "shoot_enter_method",
                    videoPublishEditModel.getShootEnterMethod()
                )
                .putStr(
                    "shoot_tab_name",
                    getShootModeName(videoPublishEditModel)
                )
                .putInt(
                    if (videoPublishEditModel.creativeModel.draftInfoModel
                            .isDraft
                    ) 1 else 0,
                    "is_draft"
                )
                .putStr(
                    "content_source",
                    getContentSourceType(videoPublishEditModel)
                )
                .putStr(
                    "content_type",
                    getContentTypeStr(videoPublishEditModel)
                )
                .putInt(photoCount, "pic_cnt")
                .putInt(videoCount, "video_cnt")
                .putStr("function", function)
                .putStr(
                    "edit_tab_entrance",
                    getEditTabEntrance(videoPublishEditModel)
                )
                .putStr(
                    "editorpro_click_from",
                    videoPublishEditModel.getEditorProModel().getClickFrom()
                )
                .putStr(
                    "content_size",
                    getSourceSummary(videoPublishEditModel)
                )
        addCreativeParams(videoPublishEditModel.creativeModel, eventParams)
        reportAlbumParams(videoPublishEditModel, eventParams)
        reportLivePhotoParams(videoPublishEditModel, eventParams)
        val aiChatFeatureService =
            pluggableSpi(IAiChatFeatureService::class.java) as IAiChatFeatureService?
        val isGenAllow =
            aiChatFeatureService
                ?.getAiChatGenResolver()
                ?.isGenAllowed(
                    videoPublishEditModel.creativeModel,
                    videoPublishEditModel.getPreviewInfo(),
                    isPhotoCreationMode(
                        videoPublishEditModel
                    )
                ) == true
        if (isGenAllow) eventParams.putStr("is_visual_poet", "1")
        eventParams.putInt(if (isSingleImageEdit(videoPublishEditModel)) 1 else 0, "is_pic_frame_single_pic_edit")
        if (isSingleImageEdit(videoPublishEditModel) || isMultiPhotoEdit(videoPublishEditModel)) {
            eventParams.putInt(1, "pic_cnt")
            eventParams.putStr("content_type", "multi_photo")
        }
        reportShootTab(videoPublishEditModel, eventParams)
        eventParams.putInt(if (videoPublishEditModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0, "is_from_multi_photo_special_page")
        val status: UsageStatus = videoPublishEditModel.getAILivePhotoModel().getUsageStatus()
        eventParams.putInt(getLivePhotoStatusCode(status), "ai_livephoto_status")
        reportCollageParam(videoPublishEditModel, eventParams)
        putEditPostFlag(videoPublishEditModel, eventParams, "edit_page_function_click")
        addTextParams(eventParams, videoPublishEditModel, null, false)
        if (isFeatureEnabled()) eventParams.putInt(if (isEnabled()) 1 else 0, "if_key_sub_creator")
        if (canUseLyricEdit(videoPublishEditModel)) {
            eventParams.putStr("music_lyrics_status", if (!isEmptyModel(videoPublishEditModel.creativeModel.musicBuzModel)) "0" else "1")
        }
        EventTracker.trackEventAll("edit_page_function_click", eventParams.params)
    }

    override suspend fun saveDraftAsync(
        originEditModel: VideoPublishEditModel,
        value: AwemeDraft,
        toastText: String?,
        type: String?
    ): AwemeDraft? =
        com.ss.android.ugc.aweme.tools.draft.operate.DraftCopy.copyDraft(
            originEditModel,
            value,
            toastText,
            "DraftCopy",
            true,
            type,
            AFwS228S0000000_7.`get$arr$`(169),
            AFwS228S0000000_7.`get$arr$`(170),
        )

    override
    fun logFunctionClick(
        originEditModel: VideoPublishEditModel,
        function: String?,
        type: String?
    ) {
        DraftEventLogger.logPostPageFunctionClick(
            originEditModel,
            function,
            type
        )
    }

    override fun startEditDraft(
        context: Activity,
        draft: AwemeDraft,
        from: Int,
        listener: OnStartEditDraftListener?
    ) {
        DraftEditLauncher.launch(
            context,
            draft,
            from,
            System.currentTimeMillis(),
            null,
            listener,
        )
    }

    override fun clearDraft() {
    }

    override fun setPublishEnabled(enabled: Boolean) {
        postPageShown = enabled
    }

    override fun enableAddDraftLossMonitor(): Boolean {
        return DraftLossMonitorGate.isEnabled()
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun checkDraftLoss(input: CreativeDraftInput) {
        val createModel = input.creativeModel

        if (FeatureFlags.draftLossCheck.value as Boolean
            && !createModel.draftInfoModel.isDraft
            && !ReEditImageExpKt.isReEditImageEnabled(createModel)
        ) {
            ToolsServiceLocator.locator.isDebugConfigOpen()
            val executor = getBackgroundExecutor()

            executor.execute(DraftLossCheckRunnable(createModel, "", input, 0))
        }
    }

    override fun addDraftCreationId(creationId: String) {
        if (DraftBoxFilter.isDraftBoxFilterSupported()) {
            val creationIdList = CachedParams.creationIdList as ArrayList<String>
            if (creationIdList.contains(creationId)) return
            creationIdList.add(creationId)
            CachedParams.setParams(null)
        }
    }

    override fun reportCreationIds(creationIds: List<String>) {
        var ids = ""
        for (creationId in creationIds) {
            ids =
                "$ids${(DraftEventStore.kevaLazy.value as Keva).getString(creationId, "")};"
        }
        report(CreationIdsReport(ids))
    }

    override fun genCreationIdsOfVisibleDraft(): List<String> {
        val keySet = (DraftEventStore.kevaLazy.value as Keva).getAll().keys
        return ListUtils.toList(keySet)
    }

    override fun reportShootPageFunctionClick(shortVideoContext: ShortVideoContext, function: String?) {
        val eventParams =
            EventParams()
                .putStr("creation_id", shortVideoContext.creationId)
                .putStr("shoot_way", shortVideoContext.shootWay)
                .putStr(
                    "shoot_tab_name",
                    shortVideoContext.shootTabName
                )
                .putInt(
                    if (shortVideoContext.creativeModel.draftInfoModel.isDraft
                    ) 1 else 0,
                    "is_draft"
                )
                .putStr("function", function)
        EventTracker.trackEventAll("shoot_page_function_click", eventParams.params)
    }
}
