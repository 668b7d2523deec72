/*
 * Applies a show-setting event to the editor's sticker, preview, bottom bar, toolbar and bottom
 * panel controls. Each control comes from a LazyFactory2 value bound to this instance, cast to its
 * interface. setListener reads the event flags and the edit model, then sets selected, enabled and
 * busy states tab by tab from model checks and one setting. The DI container is fetched from the
 * supplied provider on each use, and invoke returns it. Any control may be null, and calls on a
 * null control are skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.ChangeAvatarModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS542S0100000_15

@Suppress("UNCHECKED_CAST")
class EditUiStateUpdater(
    @JvmField val fragment: BaseScene3,
    diContainerProvider: AwS542S0100000_15
) : Refreshable2, () -> DiContainer? {

    @JvmField
    val diContainerProvider: Function0<DiContainer?> = diContainerProvider as Function0<DiContainer?>

    /**
     * The same value is cast to EditStickerApi and to EditAdapterApi in setListener, so it must
     * satisfy whichever cast the taken branch uses.
     */
    @JvmField
    val stickerApi = LazyFactory2.create(AwS542S0100000_15(this, 767))

    @JvmField
    val bottomPanel = LazyFactory2.create(AwS542S0100000_15(this, 762))

    @JvmField
    val toolbar = LazyFactory2.create(AwS542S0100000_15(this, 780))

    @JvmField
    val bottomBar = LazyFactory2.create(AwS542S0100000_15(this, 778))

    @JvmField
    val editorPage = LazyFactory2.create(AwS542S0100000_15(this, 772))

    @JvmField
    val stickerEdit = LazyFactory2.create(AwS542S0100000_15(this, 769))

    @JvmField
    val editModel = LazyFactory2.create(AwS542S0100000_15(this, 775))

    @JvmField
    val musicPanel = LazyFactory2.create(AwS542S0100000_15(this, 765))

    /**
     * show drives most enabled, busy and visibility flags. switchMode chooses between routing the
     * highlight value and deactivating the preview.
     */
    override fun setListener(event: ShowSettingEvent) {
        val show = event.show
        val switchMode = event.switchMode
        val highlighted = event.highlighted
        val isDuetSelected = event.isDuetSelected
        val model = editModel.value as VideoPublishEditModel

        // The highlight goes to the first visible target: sticker, then text, then the adapter. A
        // null visibility value counts as not visible and falls through.
        if (!switchMode) {
            when {
                (stickerApi.value as EditStickerApi?)?.stickerVisibleData()?.value == true -> {
                    (stickerApi.value as EditStickerApi?)?.stickerValueData()?.value = highlighted
                }
                (stickerApi.value as EditStickerApi?)?.textVisibleData()?.value == true -> {
                    (stickerApi.value as EditStickerApi?)?.textValueData()?.value = highlighted
                }
                else -> {
                    (stickerApi.value as EditAdapterApi?)?.adapterValueData()?.value = highlighted
                }
            }
        }

        // The preview service is looked up in the container's ComponentRegistry4 on each call. If
        // the container or service is absent, nothing happens.
        if (switchMode) {
            diContainerProvider()?.let { editPreviewViewModel ->
                editPreviewViewModel.resolve(ComponentRegistry4::class.java, null)
                    .getService(EditPreviewApi::class.java)?.setPreviewActive(false)
            }
        }

        if (!show) {
            (stickerEdit.value as StickerEditContract?)?.dismiss()
        }

        model.isDuet
        EditModelUtils.hasStitchParams(model)

        // Switch and confirm buttons are both enabled exactly when the panel is shown.
        getBottomBarContract()?.setSwitchEnabled(show)
        getBottomBarContract()?.setConfirmEnabled(show)

        // Example: an MV theme video in photo MV mode with original equal to 1 fails the first
        // term, so it still needs stick point, cut-same or a duet with missing files to count.
        val canvasPlay = (model.isMvThemeVideoType() && (!model.isPhotoMvMode() || model.original != 1)) ||
            model.isStickPointMode() ||
            model.isCutSameVideoType() ||
            (model.isDuet && !model.duetFilesExist()) ||
            model.isCutSameVideoType()

        val storyService = ServiceManager.get().getService(IAVServiceProxy::class.java).storyService

        // Order matters: canvas play always clears the highlight, drafts not from the shoot or an
        // active story leave it untouched, and only the remaining case mirrors show.
        when {
            canvasPlay -> getBottomBarContract()?.setHighlighted(false)
            !model.draftFromShoot || storyService.isActive -> { }
            else -> getBottomBarContract()?.setHighlighted(show)
        }

        // Without a login prompt, busy follows show. With one, busy is left alone and the music
        // panel's cancelable flag tracks whether the music length is exceeded.
        if (!CommerceLoginUtils.needsLoginPrompt()) {
            getBottomBarContract()?.setBusy(show)
        } else {
            (musicPanel.value as MusicPanelApi?)?.setCancelable(
                DraftMusicUtils.isMusicLengthExceeded(
                    model.curMusicServerLength,
                    model,
                    model.mMusicPath
                )
            )
        }

        EditModelUtils.hasStitchParams(model)
        getEditState()?.setDualFlags(show, isDuetSelected)
        getEditState()?.reset()

        // Later calls override earlier ones for tab 8. Example: videoLength 15000 against
        // mCurMusicLength 10000 outside loop mode turns the tab's state off after its selection
        // was set.
        if (!CommerceLoginUtils.needsLoginPrompt() && !MusicEditUtil.isStickPointEditable(model)) {
            val hasExceededMusicLength = DraftMusicUtils.isMusicLengthExceeded(
                model.curMusicServerLength,
                model,
                model.mMusicPath
            )
            getToolbar()?.setTabSelected(8, hasExceededMusicLength)
            if (model.videoLength > model.mCurMusicLength && !MusicLoopHelper.isLoopMode2()) {
                getToolbar()?.setTabState(8, false)
            }
            if (PublishEditHelper3.isCanvasVideoType(model) &&
                ServiceLocator30.get().accountService.isLoggedIn
            ) {
                getToolbar()?.setTabSelected(8, false)
            }
        }

        // Caption tab state
        if (model.aiLivePhotoModel.isEnabled || model.aiLivePhotoModel.isProcessing()) {
            // AI live photo, enabled or still processing, disables the caption tab before any
            // other check.
            getToolbar()?.setTabState(11, false)
        } else if (!VideoEditPageUtils.isCutSameAutoCut(model) && !PublishEditHelper3.isAigcAutoCutTemplate(model)) {
            // Auto-cut cut-same and AIGC auto-cut templates skip these checks and reach the final
            // branch: tab disabled but item selected.
            val canvasData: CanvasVideoData? = model.canvasVideoData
            if (canvasData != null && CanvasChecker.isCanvasVideo(canvasData)) {
                getToolbar()?.setTabState(11, false)
                getToolbar()?.setItemSelected(11, false)
            } else if ((VideoEditPageUtils.hasOriginalSoundRecord(model) && model.voiceVolume > 0.0f) ||
                (model.hasRecord() && model.veAudioRecorderParam.let { it == null || it.recordVolume > 0.0f }) ||
                CaptionEligibility.isEligible(model, null)
            ) {
                // Reached by original sound with positive voice volume, a record whose parameter
                // is null or has positive volume, or caption eligibility. The UGC_I2V_FRAME
                // feature code then turns the tab back off, while the item stays selected.
                getToolbar()?.setTabState(11, true)
                if (model.creativeModel.pugcTemplateData.featureCodes.contains(FeatureCode.UGC_I2V_FRAME.value)) {
                    getToolbar()?.setTabState(11, false)
                    getToolbar()?.setTabSelected(11, false)
                }
                getToolbar()?.setItemSelected(11, true)
            } else if ((SettingsManager2.getPrimaryProvider()
                    .getIntValue(31744, 0, "studio_new_asr_captions_and_editor_pro_config", true) != 2 &&
                    SettingsManager2.getPrimaryProvider()
                        .getIntValue(31744, 0, "studio_new_asr_captions_and_editor_pro_config", true) != 3) ||
                model.creativeModel.inlineCaptionModel == null
            ) {
                // The setting is read twice. Example: a value of 1 disables the tab here, while 2
                // or 3 with an inline caption model reaches the enabling branch.
                getToolbar()?.setTabState(11, false)
                if (PublishEditHelper3.isCanvasVideoType(model)) {
                    getToolbar()?.setItemSelected(11, false)
                }
            } else {
                getToolbar()?.setTabState(11, true)
                getToolbar()?.setItemSelected(11, true)
            }
        } else {
            getToolbar()?.setTabState(11, false)
            getToolbar()?.setItemSelected(11, true)
        }

        // Bottom panel tab 1 is enabled exactly when the model is not in stick point mode.
        if (model.isStickPointMode) {
            getEditState()?.setTabState(1, false)
        } else {
            getEditState()?.setTabState(1, true)
        }

        val canvasExceedsThreshold = PublishEditUtils2.isPreviewLongerThan(
            model,
            PreviewLengthConfig.threshold()
        )
        // Tab 25 is selected only when the preview is no longer than the configured threshold.
        if (canvasExceedsThreshold) {
            getEditState()?.setTabSelected(25, false)
        } else {
            getEditState()?.setTabSelected(25, true)
        }

        getToolbar()?.setTabSelected(7, !model.isStickPointMode)

        // Busy state for bottom bar
        if ((show && fragment.mArguments?.containsKey("switch_mode_hide_intermediate") == true) ||
            (!EditorPageChecks.isEditorPageReady(editorPage.value as EditorPageContract?) &&
                !model.creativeModel.imageEditModel.isVideoChildPageFromImage)
        ) {
            // Entered when showing with the switch_mode_hide_intermediate argument, or when the
            // editor page isn't ready and this isn't a video child page from an image. An avatar
            // change that isn't social forces busy off, and every other case makes busy follow
            // show.
            val changeAvatarModel: ChangeAvatarModel = model.creativeModel.changeAvatarModel
            val hasAvatarChange = changeAvatarModel.isFromChangeAvatar
            if (hasAvatarChange) {
                if (changeAvatarModel.isFromSocialAvatar) {
                    getBottomBarContract()?.setBusy(show)
                } else {
                    getBottomBarContract()?.setBusy(false)
                }
            } else {
                getBottomBarContract()?.setBusy(show)
            }
        }

        // Only hiding touches toolbar item 2, and nothing here enables it again when showing.
        if (!show) {
            getToolbar()?.setItemEnabled(2, false)
        }

        // Preview visibility
        diContainerProvider()?.let { container ->
            container.resolve(ComponentRegistry4::class.java, null)
                .getService(EditPreviewApi::class.java)?.setPreviewVisible(show)
        }
        diContainerProvider()?.let { container ->
            container.resolve(ComponentRegistry4::class.java, null)
                .getService(EditPreviewApi::class.java)?.setPreviewVisible(show)
        }
    }

    /**
     * These getters cast the lazily provided values on each call and return null when a value is
     * null.
     */
    fun getEditState(): EditStateContract? = bottomPanel.value as EditStateContract?

    fun getBottomBarContract(): BottomBarContract? = bottomBar.value as BottomBarContract?

    fun getToolbar(): EditToolbarView? = toolbar.value as EditToolbarView?

    override fun invoke(): DiContainer? = diContainerProvider()

    /**
     * Canvas mode refreshes the toolbar service found in the container's registry. Otherwise only
     * the bottom panel state is refreshed.
     */
    override fun refresh() {
        if (CanvasHelper.isCanvasMode(editModel.value as VideoPublishEditModel)) {
            diContainerProvider()?.let { editPreviewViewModel ->
                editPreviewViewModel.resolve(ComponentRegistry4::class.java, null)
                    .getService(EditToolbarView::class.java)?.refresh()
            }
        } else {
            getEditState()?.refresh()
        }
    }
}
