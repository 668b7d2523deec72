/*
 * Sends clicks from several publish-flow screens through one debounced listener to handlers for
 * each button. Each constructor stores the screen object in ref and an integer button code in
 * type, and picks a debounce interval from the holder's class and the code. onDebouncedClick then
 * switches on type, casts ref to the class that code expects and calls the matching private
 * handler. The handlers read and change the holder's edit or publish model, log analytics events,
 * and start navigation, cover requests, draft panels or publish work. The code and the runtime
 * class of ref must agree, because a mismatched pair fails at the cast.
 */
package app.ui

import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.getImageAlbumData
import com.ss.android.ugc.aweme.shortvideo.mentionvideo.MentionVideoActivity
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ImageChooseCoverFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch
import services.AccountService
import java.io.Serializable

/**
 * Codes that match no branch of onDebouncedClick fall back to the superclass behaviour.
 */
class PublishClickListener : DebounceClickListener {
    /**
     * Button code fixed at construction; onDebouncedClick uses it to choose a handler, and codes 0
     * to 17 have one.
     */
    @JvmField
    val type: Int

    /**
     * The screen object the chosen handler works on; its runtime class must match the cast in the
     * branch for type.
     */
    @JvmField
    var ref: Any? = null

    /**
     * Background-colour holders always get a 600 ms debounce, whatever their code.
     */
    constructor(holder: BgColorViewHolder, buttonType: Int) : super(minInterval = 600L) {
        ref = holder
        type = buttonType
    }

    /**
     * Codes 6 and 13 get a 2500 ms debounce; any other code, for example 7, gets 600 ms.
     */
    constructor(holder: MusicCardHolder, buttonType: Int) : super(
        minInterval = when (buttonType) {
            6, 13 -> 2500L
            else -> 600L
        }
    ) {
        ref = holder
        type = buttonType
    }

    /**
     * Codes 1 and 3 use 600 ms; every other code, such as 4 or 5, waits 1000 ms between accepted
     * clicks.
     */
    constructor(holder: VideoPublishContainerScene, buttonType: Int) : super(
        minInterval = if (buttonType == 1 || buttonType == 3) 600L else 1000L
    ) {
        ref = holder
        type = buttonType
    }

    /**
     * Holders of any other static type land here and keep the superclass's default interval, so
     * code 0 and codes 14 to 16 are built through this overload.
     */
    constructor(holder: Any?, buttonType: Int) : super() {
        ref = holder
        type = buttonType
    }

    /**
     * A ref whose class does not match the branch for type throws ClassCastException here, before
     * any handler runs.
     */
    override fun onDebouncedClick(v: View) {
        when (type) {
            0 -> onAddVideoClick(ref as MentionEditorHost, v)
            1 -> onEditCoverClick(ref as VideoPublishContainerScene, v)
            2 -> onCloseClick(ref as VideoPublishContainerScene, v)
            3 -> onFirstPageClick(ref as VideoPublishContainerScene, v)
            4 -> onSubmitClick(ref as VideoPublishContainerScene, v)
            5 -> onDraftButtonClick(ref as VideoPublishContainerScene, v)
            6 -> onHideInfoClick(ref as MusicCardHolder, v)
            7 -> onPublishNowClick(ref as MusicCardHolder, v)
            8 -> onMessageButtonClick(ref as MusicCardHolder, v)
            9 -> onShareButtonClick(ref as MusicCardHolder, v)
            10 -> onQuickPublishClick(ref as MusicCardHolder, v)
            11 -> onSkipClick(ref as MusicCardHolder, v)
            12 -> onNextPageClick(ref as MusicCardHolder, v)
            13 -> onEditPageClick(ref as MusicCardHolder, v)
            14 -> onCoverPreviewClick(ref as ImageChooseCoverFragment, v)
            15 -> onCoverConfirmClick(ref as ImageChooseCoverFragment, v)
            16 -> onCoverSaveClick(ref as ImageChooseCoverFragment, v)
            17 -> onPreviewClick(ref as BgColorViewHolder, v)
            else -> super.onDebouncedClick(v)
        }
    }

    /**
     * The click is ignored when the title is folded or text is selected. Without a login it starts
     * the login flow and returns, and it also returns when input is locked or the draft guard
     * handles unfinished transcoding. Only after these checks does it log the click and count the
     * mentioned videos.
     */
    private fun onAddVideoClick(holder: MentionEditorHost, v: View) {
        if (holder.descriptionHolder?.isTitleFolded == true
            || holder.editText.selectionEnd > holder.editText.selectionStart
        ) return
        if (!AccountService.accountService.isLogin) {
            AccountService.accountService.login(
                holder.host.fragmentActivity!!,
                "", "click_add_video", null, null
            )
            return
        }
        if (holder.editText.isInputLocked) return
        // handleGuard is consulted only while transcoding is incomplete; a true result consumes
        // the click.
        if (!holder.draftGuard.isTranscodingComplete && holder.handleGuard(true)) return

        DraftEventLogger.logPostPageFunctionClick(holder.editModel, "add_video", null)
        if (holder.host == null) return
        // Example: with 2 mentioned ids the else branch opens the picker; with exactly 3 the fsm
        // toast shows; with more than 3 the fsn toast shows.
        val currentCount = holder.editText.mentionVideoIdList.size

        when {
            currentCount > 3 -> {
                holder.host.fragmentActivity?.let {
                    val toastBuilder = CreativeToastBuilder()
                    toastBuilder.messageRes(R.string.fsn)
                    ToastHelper5.show(it, 2018, toastBuilder)
                }
            }

            currentCount == 3 -> {
                holder.host.fragmentActivity?.let {
                    val toastBuilder = CreativeToastBuilder()
                    toastBuilder.messageRes(R.string.fsm)
                    ToastHelper5.show(it, 2018, toastBuilder)
                }
            }

            else -> {
                // currentCount < 3: open page to chose video(s)
                EventLogger.trackEventAll(
                    "click_credits_videos_button",
                    DescStickerHelper.reportParams(holder.editModel).params
                )
                val pageId = MentionVideoActivity._pnsPageId
                val fragment = holder.host.fragment!!
                val editModel = holder.editModel
                // A pageType of 0 is reported as video_post_page; any other value is reported as
                // edit_post_page.
                val enterFrom = if (holder.pageType == 0) "video_post_page" else "edit_post_page"
                if (fragment.activity != null) {
                    val music = extractAVMusic(editModel.creativeModel.musicBuzModel)
                    val route = SmartRouter.buildRoute(fragment.activity, "//tools/mentionvideo")
                    route.withParam("creation_id", editModel.creationId)
                    // A music id is sent only for non-local music; local music and missing music
                    // both send null, while the title and author are still passed when present.
                    route.withParam("music_id", if (music != null && !music.isLocalMusic()) music.musicId else null)
                    route.withParam("music_title", music?.musicName)
                    route.withParam("music_author", music?.authorName)
                    route.withParam("enter_from", enterFrom)
                    // The cast requires the edit model to implement Serializable; if it does not,
                    // the click throws before the route opens.
                    route.withParam("KEY_VIDEO_PUBLISH_EDIT_MODEL", editModel as Serializable)
                    route.withParam("creative_model", editModel.creativeModel)
                    // The route opens only when the fragment is still attached to an activity; 10
                    // is passed to open.
                    route.open(10)
                }
            }
        }
    }

    /**
     * Marks the cover as being edited on the creative model, with the flag, the click time in
     * milliseconds and the entry page, before opening either the image or the video cover chooser.
     */
    private fun onEditCoverClick(scene: VideoPublishContainerScene, v: View) {
        DraftEventLogger.logPostPageFunctionClick(scene.publishModel, "edit_cover", null)

        // The strategy selector is reset only when a publish model exists and can be published
        // directly.
        if (scene.publishModel != null && PublishModelChecker.canPublishDirectly(scene.publishModel)) {
            AedfStrategySelector.reset()
        }
        DraftBuilder.markCoverEdit(scene.publishModel, "video_post_page")

        val model = scene.publishModel.creativeModel
        model.transientPostPageModel.coverEdited = true
        model.postPageModel.clickCover = System.currentTimeMillis()
        model.postPageModel.coverEnterFrom = "video_post_page"
        // Preparing the cover page and tracking the entry happen only once a cover has already
        // been uploaded.
        if (model.transientPostPageModel.coverUploaded) {
            ServiceLocator13.get().publishService.prepareCoverPage()
            PublishEventTracker.track("enter_choose_cover_page")
        }

        // Photo creations that are not canvas static edits use the image cover chooser.
        if (ContentInfoUtils.isPhotoCreationMode(scene.publishModel)) {
            val isCanvasStaticEdit = ContentInfoUtils.isCanvasStaticEdit(scene.publishModel)
            if (!isCanvasStaticEdit) {
                PerfTracer2.start("av_image_choose_cover", "click cover")
                TextUtils6.hookImageChooseCoverStart(
                    scene.mActivity,
                    scene.publishModel,
                    CertToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiI=",
                        null
                    )
                )
                // Returning here keeps the video chooser below from also starting for photo
                // creations.
                return
            }
        }
        // Video creations and canvas static edits take this path: the scene prepares its video
        // cover first, then the video chooser starts with 4.
        scene.prepareVideoCover()
        PerfTracer2.start("av_video_choose_cover", "click cover")
        TextUtils6.hookChooseCoverStart(
            scene.mActivity,
            scene.publishModel, 4,
            CertToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiI=",
                null
            )
        )
    }

    private fun onQuickPublishClick(holder: MusicCardHolder, v: View) {
        // If beginMethod returns true, endMethod must be called to close the trace. Each handler
        // below pairs them this way, but an exception from a forced callback skips the end call.
        val tracked = MethodIDManager.beginMethod(72034)
        holder.onPrePublish()
        holder.previewController.stopPreview()
        holder.componentApi?.sendLog("start quick Publish")
        // The order matters: pre-publish work runs and the preview stops before the quick-publish
        // callback runs. A null callback throws here.
        holder.callbacks.onQuickPublish!!.invoke()
        if (tracked) MethodIDManager.endMethod()
    }

    private fun onSkipClick(holder: MusicCardHolder, v: View) {
        val tracked = MethodIDManager.beginMethod(72034)
        // The skip callback is forced non-null, so a holder without it throws.
        holder.callbacks.onSkip!!.invoke()
        if (tracked) MethodIDManager.endMethod()
    }

    private fun onNextPageClick(holder: MusicCardHolder, v: View) {
        val tracked = MethodIDManager.beginMethod(72034)
        // The cancel scene is updated before the text-image check, so it is recorded even when the
        // click stops there.
        AedFailHandler.updateCancelScene(1024)
        if (holder.checkTextImageFailed(true)) {
            // This early exit closes the trace itself so that begin and end stay paired.
            if (tracked) MethodIDManager.endMethod()
            return
        }

        ServiceLocator13.get().publishStore.reportNext(holder.editModel, holder.editModel.creationId, 1, null, null)
        if (ContentInfoUtils.isPhotoCreationMode(holder.editModel)) {
            DebugLogger.log("click to next page creationId = ${holder.editModel.creationId}")
        }

        // If quick publish is allowed for this model, it navigates to edit_quick_publish;
        // otherwise it goes to the normal edit page.
        if (ServiceLocator13.get().publishService.isQuickPublishAllowed(holder.editModel)) {
            holder.navigateTo("edit_quick_publish")
        } else {
            holder.navigateTo("video_edit_page")
        }
        if (tracked) MethodIDManager.endMethod()
    }

    private fun onEditPageClick(holder: MusicCardHolder, v: View) {
        val tracked = MethodIDManager.beginMethod(72034)
        holder.navigateTo("video_edit_page")
        if (tracked) MethodIDManager.endMethod()
    }

    /**
     * Builds a preview bitmap for the selected cover and asks the cover bridge for a cover, then
     * passes both to the fragment. The report flag and the preview event are set on every click,
     * even when previews are off.
     */
    private fun onCoverPreviewClick(holder: ImageChooseCoverFragment, v: View) {
        val showPreview = { holder.showPreview() }
        if (AwemeCreationController.isCoverPreviewEnabled() &&
            AwemeCreationController.isCoverPreviewEnabled()
        ) {
            val index = holder.selectedIndex
            val path: String
            // The selected index must be in range for both synthesisResults and the album's
            // imageList; otherwise the path is empty.
            if (index >= 0 && index < holder.synthesisResults.size) {
                val result = holder.synthesisResults[index]
                val imageAlbumData = holder.editModel.getImageAlbumData()
                if (imageAlbumData != null) {
                    val imageList = imageAlbumData.imageList
                    path = if (imageList != null && index < imageList.size) {
                        // The synthesis result path is used first, then the source image at the
                        // same index. Example: index 1, two results and two images, result[1] null
                        // gives imageList[1].srcImageInfo.path.
                        result?.path ?: ListProtector.get(imageList, index)?.srcImageInfo?.path ?: ""
                    } else {
                        ""
                    }
                } else {
                    path = ""
                }
            } else {
                path = ""
            }
            // BitmapFactory.decodeFile returns null when the path cannot be decoded, including an
            // empty path, so bitmap may be null here.
            var bitmap = BitmapFactory.decodeFile(path)

            // With cover crop enabled, use the cropped preview view as source.
            if (AwemeCreationController.isCoverCrop2Enabled()) {
                // The cropped bitmap replaces the decoded one only when the crop rect, the preview
                // view and the created bitmap are all non-null.
                val cropRect = holder.displayWindowRect
                if (cropRect != null) {
                    val previewView = holder.previewView
                    if (previewView != null) {
                        val croppedBitmap = VideoCoverHelper.createBitmapFromView(previewView, cropRect)
                        if (croppedBitmap != null) {
                            bitmap = croppedBitmap
                        }
                    }
                }
            }

            // The completion lambda reads bitmap when it runs, so it gets the cropped replacement
            // if one was made, and passes showPreview to the fragment.
            ServiceLocator13.get().coverBridge.requestCover(
                holder.editModel,
                holder.previewWidth.toInt(),
                holder.previewHeight.toInt(),
                holder.isCoverChanged,
                true,
                false,
                false
            ) { holder.onPreviewCoverReady(bitmap, showPreview) }
        }
        holder.needsReport = true
        DraftBuilder.markPreview(
            holder.editModel,
            "preview",
            holder.isCoverChanged,
            if (AwemeCreationController.isCoverCrop2Enabled()) holder.cropEnabled else false
        )
    }

    /**
     * Does nothing without an edit model. The cover model is updated before the request so the
     * request uses the current selection, and the confirm result is bound in the completion
     * callback.
     */
    private fun onCoverConfirmClick(holder: ImageChooseCoverFragment, v: View) {
        if (holder.editModel != null) {
            holder.updateCoverModel()
            ServiceLocator13.get().coverBridge.requestCover(
                holder.editModel,
                holder.previewWidth.toInt(),
                holder.previewHeight.toInt(),
                holder.isCoverChanged,
                false,
                false,
                true
            ) {
                holder.bindConfirmResult()
            }
        }
    }

    private fun onCoverSaveClick(holder: ImageChooseCoverFragment, v: View) {
        // The cover model is updated before saving so that the save works on the latest selection;
        // the finish result is bound after the save completes.
        holder.updateCoverModel()

        ServiceLocator13.get().coverBridge.saveCover({
            holder.bindFinishResult()
        }, holder.isCoverChanged)
    }

    private fun onPreviewClick(holder: BgColorViewHolder, v: View) {
        // Passes the click view on to the item's background-colour handler.
        holder.item.onBgColorClick(v)
    }

    private fun onCloseClick(scene: VideoPublishContainerScene, v: View) {
        // Closing saves the draft through the scene.
        scene.saveDraft()
    }

    private fun onFirstPageClick(scene: VideoPublishContainerScene, v: View) {
        // Opens the publish preview with the scene's preview image, starting at index 0.
        scene.openPublishPreview(scene.previewImage, 0, false)
    }

    private fun onSubmitClick(scene: VideoPublishContainerScene, v: View) {
        val model = scene.publishModel.creativeModel

        if (model.changeAvatarModel.isFromChangeAvatar && !model.draftInfoModel.isDraft) {
            val activity = scene.requireActivity()
            val scope = scene.lifecycleScope
            val publishModel = scene.publishModel
            val changeAvatarUtil = ChangeAvatarUtil(
                activity,
                scope,
                publishModel
            )

            val performPublish = {
                scene.checkCopyrightBeforePublish()
            }

            // Cancelling does nothing beyond what the avatar utility itself does.
            val performCancel = {}
            changeAvatarUtil.showLoading(true)
            val changeAvatarModel = publishModel.creativeModel.changeAvatarModel
            if (changeAvatarModel.isFromSocialAvatar) {
                val socialAvatarUpdateInfoStruct = changeAvatarModel.socialAvatarUpdateInfoStruct
                // needUpdate is compared with true, so a null value is treated like false.
                if (socialAvatarUpdateInfoStruct.needUpdate == true) {
                    scope.launch {
                        changeAvatarUtil.updateSocialAvatar(socialAvatarUpdateInfoStruct, performPublish, performCancel)
                    }
                    return
                }
                // A social avatar that needs no update hides the loading and publishes at once,
                // without starting a coroutine.
                changeAvatarUtil.showLoading(false)
                performPublish()
                return
            }
            // An AI avatar uploads with type 2; any other avatar uses type 1.
            val avatarType = if (changeAvatarModel.isFromAiVatar) "2" else "1"
            // The upload runs on the scene's lifecycleScope, so it is tied to the scene's
            // lifecycle.
            scope.launch {
                changeAvatarUtil.uploadAvatar(avatarType, performPublish, performCancel)
            }
        } else {
            scene.checkCopyrightBeforePublish()
        }
    }

    /**
     * Saves the draft directly, reporting null sizes, when the experiment value is 0 or less, no
     * panel is available, or the current draft size is 0 or less. Otherwise it shows a bottom
     * sheet with a draft panel chosen by panel type.
     */
    private fun onDraftButtonClick(scene: VideoPublishContainerScene, v: View) {
        if (ExperimentManager.getInstance()
                .getIntValue(31744, 0, "studio_publish_page_draft_button_panel_type", true) <= 0
            || !scene.isDraftPanelAvailable()
        ) {
            scene.saveDraft()
            PublishAnalytics.reportSaveDraftClick(scene.publishModel, null, null)
            return
        }

        val draftModel = scene.publishModel.creativeModel.postPageModel.draftPanelModel
        if (draftModel.currentDraftSize <= 0) {
            scene.saveDraft()
            PublishAnalytics.reportSaveDraftClick(scene.publishModel, null, null)
            return
        }

        val activity = scene.requireFragmentActivity()
        val model = scene.publishModel
        val saveDraftAction = { scene.saveDraft() }
        val saveAndPostAction = { scene.saveDraftAndPost() }
        if (ExperimentManager.getInstance()
                .getIntValue(31744, 0, "studio_publish_page_draft_button_panel_type", true) > 0
        ) {
            val panel: DraftPanel
            val panelLayout: FrameLayout
            // Panel types 1 to 4 each choose a view that is both the DraftPanel and the
            // FrameLayout content. Any other type returns without showing a sheet or logging
            // anything.
            when (PublishViewHelper.getDraftButtonPanelType()) {
                1 -> {
                    val view = DraftPrivacyOptionsLayout(activity)
                    panel = view
                    panelLayout = view
                }
                2 -> {
                    val view = PrivacyDraftPanelView(activity)
                    panel = view
                    panelLayout = view
                }
                3 -> {
                    val view = PrivacyOptionsLayout(activity)
                    panel = view
                    panelLayout = view
                }
                4 -> {
                    val view = PublishDraftPanelView(activity)
                    panel = view
                    panelLayout = view
                }
                else -> return
            }

            // The panel receives the save-and-post and save-only actions, so the choice of draft
            // action is left to the user inside the sheet.
            panel.bind(model, saveAndPostAction, saveDraftAction)
            val draftPanelModel = model.creativeModel.postPageModel.draftPanelModel
            val currentDraftSize = draftPanelModel.currentDraftSize
            val draftBoxSize = draftPanelModel.draftBoxSize
            panel.bindSizes(currentDraftSize, draftBoxSize)

            val service: IPublishGuideDraftService? = PublishViewHelper.guideDraftService
            // If there is no guide-draft service, the sizes shown stay as first bound; otherwise
            // each updateData rebinds the panel with the new current and old sizes.
            service?.setCallback(
                object : IPublishGuideDraftService.Callback {
                    override fun updateData(
                        currentDraftSize: Long,
                        oldDraftSize: Long
                    ) {
                        panel.bindSizes(currentDraftSize, oldDraftSize)
                    }
                }
            )

            val builder = SheetBuilder2(false, 0)
            builder.sheet.useAltSheetLayout = false
            builder.sheet.backgroundColor = ThemeAttrResolver2.resolveAttr(R.attr.a0o, activity)
            builder.setState(1)
            val sheet = builder.sheet
            sheet.contentView = panelLayout
            // The sheet shows with the panel as its content; the report below is sent after
            // showing, with the sizes read before.
            sheet.show(activity.supportFragmentManager, "guide_save_draft_and_post")

            PublishAnalytics.reportSaveDraftClick(
                model,
                currentDraftSize,
                draftBoxSize
            )
        }
    }

    private fun onHideInfoClick(holder: MusicCardHolder, v: View) {
        val tracked = MethodIDManager.beginMethod(72034)
        // The hide-info click only updates the preview controller's state with false and null.
        holder.previewController.updateState(false, null)
        if (tracked) MethodIDManager.endMethod()
    }

    private fun onPublishNowClick(holder: MusicCardHolder, v: View) {
        val tracked = MethodIDManager.beginMethod(72034)
        val publishService = ServiceLocator13.get().publishService
        // Nothing happens unless the model passes checkPublishable.
        if (publishService.checkPublishable(holder.editModel, true)) {
            // The completion callback goes back to the edit page whatever success and awemeId
            // hold.
            publishService.startPublish(holder) { success, awemeId, _ ->
                holder.navigateTo("video_edit_page")
            }

            val previewController = holder.previewController
            if (previewController is EditPreviewApi) {
                previewController.refreshEffects()
            }

            // Effects are refreshed only when the controller implements EditPreviewApi. Reading
            // the lazy's value creates the draft session if needed, and preparePublish gets the
            // cloned model, not the holder's own.
            val model = holder.editModel.clone()
            publishService.preparePublish(
                holder.previewController.draftSessionLazy().value,
                model,
                holder.editModel.hasInfoStickers()
            )
            PublishFlowLauncher.launch(holder.editModel)
        }
        if (tracked) MethodIDManager.endMethod()
    }

    private fun onMessageButtonClick(holder: MusicCardHolder, v: View) {
        val tracked = MethodIDManager.beginMethod(72034)
        // The message panel callback runs before the stories screen opens, and the holder is told
        // when that screen closes.
        holder.messageController?.sendMessage(true, "story_edit_page_message_panel", null)
        StoryServiceHub.services.storyDataManager.showStories(
            holder.mView.context,
            "",
            true,
            holder.editModel,
            "story_edit_page",
            false
        ) { holder.onMessagePanelClosed() }
        EventReporter3.report(
            "story_edit_page_send_message_button_click",
            ShareFooterTracker.buildParams(holder.editModel).apply {
                // message_button_show_way is always story_edit_page for this button.
                putString("message_button_show_way", "story_edit_page")
            }.params
        )
        if (tracked) MethodIDManager.endMethod()
    }

    private fun onShareButtonClick(holder: MusicCardHolder, v: View) {
        val tracked = MethodIDManager.beginMethod(72034)
        holder.messageController?.sendMessage(true, "story_edit_page_message_panel", null)
        // The footer gets the privacy-options opener and the dismiss handler as its two callbacks.
        StoryServiceHub.services.audienceFooterProvider.showFooter(
            holder.mView,
            holder.editModel,
            { holder.openPrivacyOptions() },
            { holder.handlePanelDismiss() }
        )
        EventReporter3.report(
            "story_edit_page_share_button_click",
            ShareFooterTracker.buildParams(holder.editModel).apply {
                // if_key_sub_creator is added only when the sub-creator experiment is on, as 1 for
                // a key sub-creator and 0 otherwise.
                if (SubCreatorExperiment.isEnabled()) putInt(
                    if (SubCreatorHelper.isKeySubCreator()) 1 else 0,
                    "if_key_sub_creator"
                )
            }.params
        )
        if (tracked) MethodIDManager.endMethod()
    }
}
