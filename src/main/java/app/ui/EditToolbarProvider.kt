/*
 * Builds the entries of the edit page toolbar from the current VideoPublishEditModel. Each add
 * method checks the model, experiment gates and settings and, when its entry applies, appends one
 * EditToolbarItemModel (or two, for the comment entry) to the caller's list. The entry carries a
 * type code, title, icon and optional tint, selection state or click lambda. The caller owns the
 * list, so the order of calls sets the order of entries, and nothing here removes duplicates. The
 * deferred variants build the same entries through the shared create methods and pass them to
 * addDeferredItem, which sets bit 0x2000 on the type. Companion helpers need no instance and also
 * bind icons and play the animated live photo icon on a SmartImageView.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import app.config.threshold.ThresholdConfig
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Takes its collaborators from diContainer through the property delegates below. lifecycleOwner is
 * only stored.
 */
class EditToolbarProvider(

	private val lifecycleOwner: LifecycleOwner,

	override val diContainer: DiContainer

) : DiContainerOwner {

	/**
	 * Used by the editor tool title and as the context handed to the comment panel and the edit
	 * action types.
	 */
	private val activity: Activity by DiInjection.inject(diContainer, Activity::class.java, null)

	/**
	 * The model that every add method inspects. It is public because the companion's
	 * addRetouchItem reads it through a provider instance.
	 */
	val model: VideoPublishEditModel by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)

	/**
	 * Supplies the preview state for counting music sync tracks. createEffectItem casts it to
	 * EffectPreviewApi to read the export state.
	 */
	private val editPreviewApi: EditPreviewApi by DiInjection.inject(diContainer, EditPreviewApi::class.java, null)

	/**
	 * Optional, so it may be null. The click lambdas of both AI live photo entries use safe calls
	 * and do nothing when it is absent.
	 */
	private val aiLivePhotoApi: AILivePhotoApi? by DiInjection.injectOptional(diContainer, AILivePhotoApi::class.java, null)

	/**
	 * All four conditions must hold: the experiment is enabled, its group is 2 or 3, the model
	 * supports AI captions and the model has no caption yet. For example, group 1 adds nothing
	 * even with the experiment on.
	 */
	fun addAiCaptionItem(modelList: MutableList<EditToolbarItemModel>) {
		if (AiCaptionExperiment.isEnabled()
			&& (AiCaptionExperiment.getGroup() == 2 || AiCaptionExperiment.getGroup() == 3)
			&& EditModelFeatures.supportsAiCaption(model)
			&& !CaptionChecks.hasCaption(model, true)
		) {
			val icon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_caption_ai else R.raw.icon_caption_ai
			// The selection state comes from the caption service, not from the model, so it
			// follows what that service reports at build time.
			val isSelected = ServiceLocator.get().getCaptionService().isAiCaptionApplied(false)
			modelList.add(
				EditToolbarItemModel(
					type = 26,
					badgeRes = 0,
					titleRes = R.string.gh,
					tuxIcon = icon,
					isSelected = isSelected
				)
			)
		}
	}

	/**
	 * Unlike addAiLivePhotoEntryItem, which shares type 1800, this variant reflects the current AI
	 * live photo state, progress and click handler.
	 */
	fun addAiLivePhotoItem(modelList: MutableList<EditToolbarItemModel>) {
		if (!AiLiveEntryChecks.isAiLiveEligible(model)) return

		model.getAILivePhotoModel().setStateListener { }
		// The gradient icon needs two settings: the toolbar optimize switch on and the default
		// white icon switch off. Any other combination falls back to the plain AI live photo icon.
		val iconRes = if (SettingsManager.getPrimaryProvider().getBoolValue(31744, "studio_story_ai_live_photo_editor_toolbar_optimize", true, false) && !SettingsManager.getPrimaryProvider().getBoolValue(31744, "studio_ai_alive_icon_default_white", true, false)) {
			R.raw.icon_color_live_photo_gradient
		} else {
			R.raw.icon_color_live_photo_ai
		}
		val isSelected = model.getAILivePhotoModel().isApplied()
		// Applied takes priority over in progress, so a model that reports both is shown as
		// APPLIED.
		val uiStyle = if (model.getAILivePhotoModel().isApplied()) {
			AiLivePhotoState.APPLIED
		} else if (model.getAILivePhotoModel().isInProgress()) {
			AiLivePhotoState.PROGRESS
		} else {
			AiLivePhotoState.DEFAULT
		}
		// Copies the progress fields into a ProgressInfo snapshot. The item does not follow later
		// changes until the list is rebuilt.
		val progressModel = model.getAILivePhotoModel().getProgressModel().run {
			ProgressInfo(
				progress = progress,
				stateMsg = stateMsg,
				countDownSecond = remainTime,
				remainTimeStage = remainTimeStage,
			)
		}
		// The progress bar is tied to the same in progress flag as the PROGRESS style, but it is
		// computed separately. An applied model that also reports progress therefore shows APPLIED
		// with the bar enabled.
		val enableProgressBar = model.getAILivePhotoModel().isInProgress()

		modelList.add(
			EditToolbarItemModel(
				type = 1800,
				badgeRes = -1,
				tuxIcon = iconRes,
				animationRegistry = { aiLivePhotoApi?.onToolbarItemClick() },
				titleRes = R.string.fy,
				isSelected = isSelected,
				uiStyle = uiStyle,
				progressModel = progressModel,
				enableProgressBar = enableProgressBar
			)

		)
	}

	/**
	 * A text canvas never gets this entry. DM media, bulletin entry and models without add clip
	 * support are skipped too.
	 */
	fun addCameraItem(iconRes: Int?, modelList: MutableList<EditToolbarItemModel>, optional: Boolean) {
		if (CanvasChecks.isTextCanvas(model.canvasVideoData)) return
		if (!isFromDmMedia() && !isFromBulletin() && VideoEditPageUtils.supportsAddClip(model)) {
			// A caller-supplied iconRes overrides both defaults.
			val icon = iconRes ?: if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_camera_plus else ToolbarResHolder.iconRes
			val title = ToolbarResHolder.titleRes
			// optional selects the tint attribute; 0 leaves the item without that tint.
			// addCropItem and addTextItem follow the same rule.
			val tintStrokeColor = if (optional) R.attr.e5 else 0
			modelList.add(EditToolbarItemModel(type = 1100, titleRes = title, tuxIcon = icon, tuxIconColor = tintStrokeColor))
		}
	}

	fun addAdjustItem(integer: Int?, modelList: MutableList<EditToolbarItemModel>) {
		// The entry is skipped only when both the adjust setting is off and the music layout is
		// not eligible. Either one on its own is enough to show it.
		if (!SettingsManager.getPrimaryProvider().getBoolValue(31744, "photo_mode_enable_adjust", true, false)
			&& !MusicLayoutUtils.isLayoutEligible(model)
		) return

		val icon = integer ?: R.raw.icon_control_fill
		modelList.add(
			EditToolbarItemModel(
				type = 1102,
				titleRes = R.string.mks,
				tuxIcon = icon,
				tuxIconColor = R.attr.e5
			)
		)
	}

	fun addEditorToolItem(modelList: MutableList<EditToolbarItemModel>) {
		// Leaves early in nows mode when the shoot model is not eligible. It also leaves early in
		// nows mode when the threshold config is enabled and the studio local layout flag is off.
		// Outside nows mode this guard never returns.
		if (EditModelFeatures.isNowsMode(model) && (!ShootModelChecker.isShootEligible(model) || ThresholdConfig.isThresholdEnabled() && (!ThresholdConfig.isThresholdEnabled() || !StudioLocalLayoutFlag.isStudioLocalLayoutEnabled()))) return
		val supportCutFeature = VideoEditPageUtils.supportCutFeature(model)
		ToolbarLogger.log("EditToolbarItemModelFactory -> model.supportCutFeature() = $supportCutFeature")
		// The editor entry appears when the cut feature is supported, or when forceShowEditor
		// overrides that.
		if (supportCutFeature || EditorEntryChecks.forceShowEditor(model)) {
			modelList.add(createEditorToolItem())
		}
	}

	fun addVoiceoverItem(modelList: MutableList<EditToolbarItemModel>) {
		// Photo, video and text canvases, DM media, bulletin entry and nows photo mode all exclude
		// voiceover. addDeferredVoiceoverItem applies the same checks in the same order.
		if (CanvasChecks.isPhotoCanvas(model.canvasVideoData)) return
		if (CanvasChecks.isVideoCanvas(model.canvasVideoData)) return
		if (CanvasChecks.isTextCanvas(model.canvasVideoData)) return
		if (isFromDmMedia() || isFromBulletin() || isNowsPhotoMode()) return
		if (!VideoEditPageUtils.supportsAudioEdit(model)) return

		modelList.add(createVoiceoverItem())
	}

	fun addNoiseReduceItem(modelList: MutableList<EditToolbarItemModel>) {
		// 不显示降噪
		if (CreativeToolsSettings.entranceReversalConfig.getHideNoiseReduceOnEditPage()) return

		// An audio-locked canvas hides noise reduction. The commerce music mode check below hides
		// it as well.
		if (CanvasChecks.isAudioLockedCanvas(model.canvasVideoData)) return

		if (!NoiseReduceGate.isEnabled()) return

		if (ServiceManager.get().getService(ICommerceToolsMusicService::class.java).isCommerceMusicMode()) return

		// For origin 1 the selection follows the default flag directly. Any other origin reads the
		// stored audio_music_sound value and uses the default flag only when nothing is stored.
		val isNoiseReductionEnabled = when (model.origin) {
			1 -> AudioEnhanceDefaultFlag.isEnabled()
			else -> AudioEnhanceRepo.keva.getBoolean("audio_music_sound", AudioEnhanceDefaultFlag.isEnabled())
		}

		modelList.add(
			EditToolbarItemModel(
				type = 14,
				badgeRes = -1,
				titleRes = R.string.lm8,
				tuxIconColor = R.attr.e5,
				tuxIcon = R.raw.icon_camera_denoise,
				isSelected = isNoiseReductionEnabled
			)
		)
	}

	fun addTemplateItem(modelList: MutableList<EditToolbarItemModel>) {
		// Adds the template entry directly. addDeferredTemplateItem applies the same auto cut
		// check but adds the flagged copy.
		if (AutoCutEditHelper.shouldUseAutoCut(null, model)) {
			modelList.add(createTemplateItem())
		}
	}

	fun addClosedCaptionItem(modelList: MutableList<EditToolbarItemModel>) {

		// Needs the new edit tool and either original audio or audio edit support. It then
		// excludes video canvases, DM media, bulletin entry, cut-same videos and avatar double
		// square mode.
		if (EditDraftChecks.canShowNewEditTool(model)
			&& (EditDraftChecks.hasOriginalAudio(model)
					|| VideoEditPageUtils.supportsAudioEdit(model))
			&& !CanvasChecks.isVideoCanvas(model.canvasVideoData)
			&& !isFromDmMedia()
			&& !isFromBulletin()
			&& !model.isCutSameVideoType
			&& !VideoEditPageUtils.isAvatarDoubleSquareMode(model)
		) {
			val icon =  if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_closed_caption else R.raw.icon_closed_caption_fill
			modelList.add(EditToolbarItemModel(type = 11, badgeRes = -1, titleRes = R.string.djl, tuxIcon = icon))
		}
	}

	fun addDeferredEditorToolItem(modelList: MutableList<EditToolbarItemModel>) {

		if (EditModelFeatures.isNowsMode(model) && (!ShootModelChecker.isShootEligible(model) || ThresholdConfig.isThresholdEnabled() && (!ThresholdConfig.isThresholdEnabled() || !StudioLocalLayoutFlag.isStudioLocalLayoutEnabled()))) return
		// This applies the same nows mode guard as addEditorToolItem, but the entry condition
		// differs. Besides cut support, the photo editor experiment together with the AI editor
		// gate also qualifies.
		if (VideoEditPageUtils.supportCutFeature(model) || (PhotoEditorExperiment.isEnabled() && AiEditorEntryGate.isEnabled())) {
			// With the auto cut flag on, an album containing at least one live photo suppresses
			// the entry. A null album does not.
			if (AutoCutFlag.isEnabled()) {
				model.imageAlbumData?.let {
					if (LivePhotoUtils.countLivePhotos(it) > 0) {
						return
					}
				}
			}
			addDeferredItem(modelList) {
				createEditorToolItem()
			}
		}
	}

	fun addDeferredEffectItem(modelList: MutableList<EditToolbarItemModel>) {

		// Only DM media, bulletin entry and nows photo mode suppress the deferred effect entry.
		if (isFromDmMedia()
			|| isFromBulletin()
			|| isNowsPhotoMode()
		) {
			return
		}
		addDeferredItem(modelList) {
			createEffectItem()
		}
	}

	fun addCropItem(iconRes: Int?, modelList: MutableList<EditToolbarItemModel>, optional: Boolean) {
		// && binds tighter than ||. The first group therefore means an unlocked live photo edit
		// outside auto cut mode, or live photo content, or crop support. DM and bulletin entry
		// exclude the entry in every case.
		if ((model.isLivePhotoEdit && !model.isCurrentAutoCutMode
					&& !LivePhotoChecks.isLivePhotoLocked(model) || EditModelFeatures.isLivePhotoContent(model)
					|| CropEntryChecks.isCropSupported(model))
			&& !isFromDmMedia()
			&& !isFromBulletin()
		) {
			val icon = iconRes ?: if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_crop else R.raw.icon_crop_fill
			val tintStrokeColor = if (optional) R.attr.e5 else 0
			modelList.add(EditToolbarItemModel(type = 16, badgeRes = -1, titleRes = R.string.qkx, tuxIcon = icon, tuxIconColor = tintStrokeColor))
		}
	}

	fun addAiLivePhotoEntryItem(modelList: MutableList<EditToolbarItemModel>) {
		// A static AI live photo entry with the DEFAULT style. Its click goes to onEntranceClick
		// rather than onToolbarItemClick.
		if (!AiLivePhotoHelper.shouldShowAiLiveEntry(model)) return
		val iconRes = if (SettingsManager.getPrimaryProvider().getBoolValue(31744, "studio_story_ai_live_photo_editor_toolbar_optimize", true, false) && !SettingsManager.getPrimaryProvider().getBoolValue(31744, "studio_ai_alive_icon_default_white", true, false)) {
			R.raw.icon_color_live_photo_gradient
		} else {
			R.raw.icon_color_live_photo_ai
		}
		modelList.add(
			EditToolbarItemModel(
				type = 1800,
				badgeRes = -1,
				tuxIcon = iconRes,
				animationRegistry = { aiLivePhotoApi?.onEntranceClick() },
				titleRes = R.string.fy,
				uiStyle = AiLivePhotoState.DEFAULT
			)
		)
	}

	fun addLivePhotoPreviewItem(modelList: MutableList<EditToolbarItemModel>) {
		// Returns in three cases: when the model is none of live photo edit, restorable live mode
		// or image live photo edit; when the image mode gate is off and the model was entered from
		// image mode; or when live photos are locked and the content is not live.
		if (!model.isLivePhotoEdit &&
			!AiLiveEntryChecks.isLiveModeRestorable(model) &&
			!model.isImageLivePhotoEdit
			|| !ImageModeLivePhotoGate.isEnabled() && model.creativeModel.imageEditModel.enterFromImageMode
			|| LivePhotoChecks.isLivePhotoLocked(model) && !EditModelFeatures.isLivePhotoContent(model)
		)
			return
		// Live content always previews as LIVE_PHOTO. Otherwise the restore data's live photo mode
		// wins over the model's own mode. requireNotNull throws IllegalArgumentException if the
		// chosen mode is null.
		val previewMode = requireNotNull(
			if (EditModelFeatures.isLivePhotoContent(model)) {
				LivePhotoPreviewMode.LIVE_PHOTO
			} else if (model.getAILivePhotoModel().restoreData.livePhotoModel != null) {
				requireNotNull(model.getAILivePhotoModel().restoreData.livePhotoModel).previewMode
			} else {
				model.livePhotoPreviewMode
			}
		)
		val (iconLiveRes, titleIconRes) = LivePhotoIcons.getPreviewIconAndLabel(previewMode)
		modelList.add(
			EditToolbarItemModel(
				type = 1105,
				tuxIcon = iconLiveRes,
				titleRes = titleIconRes
			)
		)
	}

	fun addPhotoTemplateItem(modelList: MutableList<EditToolbarItemModel>) {
		// Photo template limits block the entry unless the photo editor experiment is enabled with
		// group 2. The entrance helper must also allow it.
		if (EditModelFeatures.isPhotoTemplateLimited(model) && (!PhotoEditorExperiment.isEnabled() || PhotoEditorExperiment.group != 2)) return
		if (!PhotoTemplateEntranceHelper.canShowPhotoTemplateEntrance(model, true)) return

		val tuxIcon = R.raw.icon_color_image_stack_rectangle_sparkle
		modelList.add(
			EditToolbarItemModel(
				type = 1104,
				titleRes = R.string.frl,
				tuxIcon = tuxIcon
			)
		)
	}

	fun addSettingsItem(
		modelList: MutableList<EditToolbarItemModel>,
		showFlag: () -> Boolean,
	) {
		// showFlag is evaluated before the DM and bulletin checks, on every call.
		if (!showFlag()) return
		if (model.isEnterFromDM || model.isEnterFromBulletin) {
			return
		}

		val titleRes = SettingEntryResources.titleRes
		val icon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_gear else SettingEntryResources.iconRes
		modelList.add(
			EditToolbarItemModel(
				type = 17,
				titleRes = titleRes,
				tuxIcon = icon
			)
		)
	}

	fun addCommentItem(modelList: MutableList<EditToolbarItemModel>, optional: Boolean) {
		if (PublishEntryFeatures.isCommentEntryHidden(model)) return
		// Models that support an edit action hide the comment entry unless optional is set or the
		// preview is longer than HighLightConfig.DEFAULT.
		if (PublishEntryFeatures.supportsEditAction(model)
			&& !optional
			&& !LivePhotoChecks.isPreviewLongerThan(model, HighLightConfig.DEFAULT)
		) return

		if (EditDraftChecks.isPublishEntryDisabled(model)) return

		val isEnterFromDM = model.isEnterFromDM
		// DM entries use the edit action type for the click and always stop here, even when no
		// entry is shown.
		if (DmChecker.isDmEntry(isEnterFromDM)) {
			if (PublishEntryFeatures.canShowCommentEntry(model)) {
				val icon = LivePhotoIcons.getEditorIcon()
				val actionType = EditToolbarItemFactory.getEditActionType(model, 25)
				modelList.add(
					EditToolbarItemModel(
						type = 25, titleRes = R.string.ri9, tuxIcon = icon,
						animationRegistry = { actionType.open(activity, R.string.ri9) }
					)
				)
				// Each comment entry is followed by a type 24 item with no title, in both
				// branches.
				modelList.add(EditToolbarItemModel(type = 24, badgeRes = 0, titleRes = 0))
			}
			return
		}

		// 设置面板在首次点击时创建，之后复用
		var settingPanel: CommentSettingPanel? = null

		// The publish flag is read once, when the list is built, and the panel receives that
		// captured value.
		val isPublishFlag = ServiceLocator.get().getPublishService().isPublishFlag()

		if (PublishEntryFeatures.canShowCommentEntry(model)) {
			val icon = LivePhotoIcons.getEditorIcon()
			modelList.add(
				EditToolbarItemModel(
					type = 25, titleRes = R.string.ri9, tuxIcon = icon,
					animationRegistry = {
						val panel = settingPanel ?: CommentSettingPanel(activity, model, isPublishFlag).also { settingPanel = it }
						panel.show()
					}
				)
			)
			modelList.add(EditToolbarItemModel(type = 24, badgeRes = 0, titleRes = 0))
		}
	}

	fun isFromBulletin() = model.isEnterFromBulletin

	/**
	 * Returns true only in nows mode, when the shoot model is null or its type is not 0, and the
	 * effect and audio setting is off.
	 */
	fun isNowsPhotoMode(): Boolean {
		if (EditModelFeatures.isNowsMode(model)) {
			val nowsShootModel = model.creativeModel.nowsShootModel
			if ((nowsShootModel == null || nowsShootModel.type != 0)
				&& !SettingsManager.getPrimaryProvider().getBoolValue(31744, "studio_photo_support_effect_and_audio", true, false)
			) {
				return true
			}
		}
		return false
	}

	fun isFromDmMedia(): Boolean {
		// Both conditions are needed: DM entry alone, or a dmMediaModel of another type, does not
		// count as DM media.
		return model.isEnterFromDM && model.creativeModel.dmMediaModel?.type == 2
	}

	fun addSocialShareItem(modelList: MutableList<EditToolbarItemModel>) {
		if (VideoEditPageUtils.isLimitedEditMode(model) && StoryShareConfig.isEnabled()) return
		if (PublishEntryFeatures.isCommentEntryHidden(model) && PublishEntryFeatures.supportsEditAction(model)) return
		if (EditDraftChecks.isPublishEntryDisabled(model)) return
		if (!EditFlowHelper.isEditFlowAllowed(model)) return
		if (PublishEntryFeatures.isShareEntryHidden(model)) return
		// A null draft service skips the readiness check. A present service that reports not ready
		// suppresses the entry.
		val editService = CameraServices.getDraftServiceOrNull()
		if (editService != null && !editService.isEditReady(model.creativeModel)) return
		val isStoryPanelEnabled = IMSharePanelApi.get().getConfig().isPanelEnabled()
		val isBytePanelEnabled = IMSharePanelApi.get().getConfig().isHostEnabled()
		val isEnterFromDM = model.isEnterFromDM

		if (LivePhotoChecks.isPreviewLongerThan(model, HighLightConfig.DEFAULT)) return
		if (isEnterFromDM) return

		// A positive execution config value selects the alternate title. Zero or a negative value
		// keeps the default.
		@StringRes val commentType = if (PublishApi.executionConfig.value > 0) {
			R.string.rh_
		} else R.string.kr9
		// Without edit action support the item gets a null click lambda. Otherwise the lambda
		// opens the action type resolved for type 1200 with the chosen title.
		val action: (() -> Unit)? = if (PublishEntryFeatures.supportsEditAction(model).not()) null else {
			val actionType = EditToolbarItemFactory.getEditActionType(model, 1200)
			({ actionType.open(activity, commentType) })
		}

		// The host panel flag only counts in nows mode. The story panel flag counts anywhere.
		if (isStoryPanelEnabled || (isBytePanelEnabled && EditModelFeatures.isNowsMode(model))) {
			modelList.add(
				EditToolbarItemModel(
					type = 1200,
					badgeRes = -1,
					titleRes = commentType,
					tuxIcon = LivePhotoIcons.getStickerIcon(),
					animationRegistry = action
				)
			)
		}
	}

	fun addStickerItem(modelList: MutableList<EditToolbarItemModel>) {
		// Bulletin entry hides stickers only while the bulletin camera setting is on.
		if (BulletinCameraSettings.isBulletinCameraSettingOn()) {
			if (isFromBulletin()) return
		}

		val titleRes = if (StringExperimentGate.isEnabled()) R.string.syo else R.string.swx
		val iconRes = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_sticker_square else R.raw.icon_camera_sticker_round_fill
		modelList.add(
			EditToolbarItemModel(
				type = 4,
				badgeRes = -1,
				titleRes = titleRes,
				tuxIcon = iconRes
			)
		)
	}

	fun addMusicSyncItem(modelList: MutableList<EditToolbarItemModel>) {
		// Counts the entries that LJIILLIIL returns for the main track of the resolved preview
		// model. Any null along the chain yields 0.
		val numberTracks = (editPreviewApi.stateHolder.value?.let { ReturnValueHolder.resolveModel(it) }
			?.mainTrack)?.LJIILLIIL()?.size ?: 0
		// Sound sync needs at least two tracks. For example, a single clip gives 1 and no entry.
		if (SoundSyncGate.isSoundSyncAllowed(model) && numberTracks >= 2) {
			val soundSyncIcon = if (SoundSyncNewIcon.isEnabled()) {
				R.raw.icon_camera_waveform
			} else {
				R.raw.icon_arrow_circle_fill
			}
			modelList.add(
				EditToolbarItemModel(
					type = 1300,
					titleRes = R.string.i4v,
					tuxIcon = soundSyncIcon,
					isSelected = model.editMusicSyncMode,
					tuxIconColor = R.attr.e5
				)
			)
		}
	}

	fun addMusicItem(modelList: MutableList<EditToolbarItemModel>) {
		// Music is always added, with no gate. isSelected marks whether a track is already chosen.
		val icon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_music else R.raw.icon_music_note_s_alt
		val hasMusic = MusicSelectionChecks.hasMusic(model)
		modelList.add(
			EditToolbarItemModel(
				type = 1101,
				titleRes = R.string.lb7,
				tuxIcon = icon,
				isSelected = hasMusic
			)
		)
	}

	fun addDeferredTemplateItem(modelList: MutableList<EditToolbarItemModel>) {
		if (!AutoCutEditHelper.shouldUseAutoCut(null, model)) return
		addDeferredItem(modelList) {
			createTemplateItem()
		}
	}

	/**
	 * The selection rule applies only when the hybrid experiment is on, auto cut is enabled and no
	 * switch pop is due. Otherwise the item is unselected.
	 */
	fun createTemplateItem() = EditToolbarItemModel(
		type = 21,
		titleRes = if (SettingsManager.getPrimaryProvider().getBoolValue(31744, "tt_photo_template_enable_show_entrance", true, false)) {
			R.string.frq
		} else {
			R.string.fn9
		},
		tuxIcon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_template else R.raw.icon_templates_cards_fill,
		isSelected = if (HybridAutoCutExperiment.isEnabled()
			&& VideoEditPageUtils.isAutoCutEnabled(model)
			&& !AutoCutSwitchHelper.shouldShowSwitchPop(model)
		) {
			val autoCutModel = model.creativeModel.autoCutModel
			val autoCutThemeData = AutoCutThemeUtils.getThemeData(model.creativeModel)

			// This branch is reached only with the experiment enabled, so the source comparison
			// below always passes. Selection then rests on the theme data existing and the current
			// template type being one of the four listed.
			val bHybridAutoCutSwitchEnable = HybridAutoCutExperiment.isEnabled()

			(autoCutModel.curSource != AutoCutSource.MIX_EDITING.ordinal || bHybridAutoCutSwitchEnable)
				&& autoCutThemeData != null
				&& listOf(
				TemplateType.DESIGNER_FIXED_TEMPLATE.value,
				TemplateType.ALGORITHM_TEMPLATE.value,
				TemplateType.CUT_SAME.value,
				TemplateType.PUGC_TEMPLATE.value
			).contains(autoCutModel.curTemplateType)
		} else false
	)

	fun addDeferredVoiceoverItem(modelList: MutableList<EditToolbarItemModel>) {
		if (CanvasChecks.isPhotoCanvas(model.canvasVideoData)) return
		if (CanvasChecks.isVideoCanvas(model.canvasVideoData)) return
		if (CanvasChecks.isTextCanvas(model.canvasVideoData)) return

		if (isFromDmMedia() || isFromBulletin() || isNowsPhotoMode()) return
		if (!VideoEditPageUtils.supportsAudioEdit(model)) return
		addDeferredItem(modelList) {
			createVoiceoverItem()
		}
	}

	/**
	 * Photo, video, text and audio-locked canvases get no volume entries. DM media and bulletin
	 * entry are excluded as well.
	 */
	fun addVolumeItems(modelList: MutableList<EditToolbarItemModel>) {
		if (CanvasChecks.isPhotoCanvas(model.canvasVideoData)) return
		if (CanvasChecks.isVideoCanvas(model.canvasVideoData)) return
		if (CanvasChecks.isTextCanvas(model.canvasVideoData)) return
		if (CanvasChecks.isAudioLockedCanvas(model.canvasVideoData)) return

		if (isFromDmMedia() || isFromBulletin()) return

		if (!CommerceLoginUtils.needsLoginPrompt() && !model.isDuet && !EditDraftChecks.isSoundLocked(model)) {
			val volumeTitle = if (CutTitleExperiment.isEnabled()) R.string.eic else R.string.g3h
			val volumeIcon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_scissors else -1
			modelList.add(
				EditToolbarItemModel(
					type = 8,
					tuxIcon = volumeIcon,
					titleRes = volumeTitle,
					badgeRes = R.drawable.c79
				)
			)
		}
		// Whenever the type 8 entry is added, this condition also holds, so type 7 follows it.
		// Type 7 is also added in duet or sound-locked mode. Neither is added when a login prompt
		// is needed and the model is neither duet nor locked.
		if (!CommerceLoginUtils.needsLoginPrompt() || model.isDuet || EditDraftChecks.isSoundLocked(model)) {
			val voiceTitle = R.string.srb
			val voiceIcon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_speaker else R.raw.icon_speaker_2_fill_ltr
			modelList.add(
				EditToolbarItemModel(
					type = 7,
					badgeRes = -1,
					titleRes = voiceTitle,
					tuxIcon = voiceIcon
				)
			)
		}
	}

	/**
	 * The two named shoot ways get their own badge; all others depend on the photo icon gate. The
	 * item is selected only while the preview API exports and the photo preview is not blocked.
	 */
	fun createEffectItem(): EditToolbarItemModel = EditToolbarItemModel(
		type = 2,
		badgeRes = when (model.mShootWay) {
			"editing_effect_page", "editing_effect_template" -> R.drawable.bo0
			else -> if (PhotoIconGate.isEnabled()) R.drawable.c0k else R.drawable.c7b
		},
		titleRes = R.string.i6v,
		tuxIcon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_effect else R.raw.icon_effect_rectangle_alt_fill,
		isSelected = (editPreviewApi as? EffectPreviewApi)?.isExporting() == true && !PhotoPreviewHelper.isPreviewBlocked(model)
	)

	fun createEditorToolItem(): EditToolbarItemModel {
		// With the AI editor available, both the title text and its resource id come from
		// ResourceNames. Otherwise both come from R.string.i01.
		val enbaleAIeEditor = AiEditorEntryGate.isEnabled() || VideoEditPageUtils.supportsAiEditor(model)

		var titleId = R.string.i01
		var title: String? = activity.getString(R.string.i01)
		if (enbaleAIeEditor) {
			title = ResourceNames.getTitleText()
			titleId = ResourceNames.getTitleRes()
		}

		@DrawableRes
		val iconId: Int = if (ToolbarOptimizeHelper.isOptimizeEnabled()) {
			val defaultIcon: () -> Int = { R.raw.icon_video_play_split_fill }
			when (EditorIconExperiment.iconStyle) {
				1 -> R.raw.icon_color_track
				2 -> R.raw.icon_color_create
				else -> defaultIcon()
			}
		} else {
			when (SettingsManager.getPrimaryProvider().getIntValue(31744, 2, "studio_change_editor_pro_icon", true)) {
				1 -> R.raw.icon_split_half_fill
				2 -> R.raw.icon_adjust
				3 -> R.raw.icon_split_horizontal_bars
				else -> R.raw.icon_video_play_split_fill
			}
		}
		return EditToolbarItemModel(
			type = 15,
			badgeRes = -1,
			titleRes = titleId,
			tuxIcon = iconId,
			titleText = title
		)
	}

	companion object {
		/**
		 * 给图标添加绑定方法
		 */
		@JvmStatic
		fun SmartImageView.bindIconImage(@DrawableRes iconRes: Int, @ColorInt colorRes: Int) {
			// Builds a 28 dp square drawable from iconRes and sets it on the view. The tint is
			// applied only for a positive colorRes, so 0 leaves the icon untinted.
			val builder = IconDrawableBuilder()
			builder.iconRes = iconRes
			if (colorRes > 0) {
				builder.tintColor = colorRes
			}
			builder.width = 28.dp.dpToPx()
			builder.height = 28.dp.dpToPx()
			setImageDrawable(builder.build(context))
		}

		@JvmStatic
		fun playAiLivePhotoAnimation(iv: SmartImageView, lottieView: LottieIconView?, model: VideoPublishEditModel) {
			// Plays only when the AI live icon is shown and a Lottie view exists. When the
			// animation ends, the static icon is bound to iv with the k0 tint.
			if (AiLivePhotoHelper.isAiLiveIconShown(model) && lottieView != null) {
				lottieView.setAnimation(R.raw.tux_lottie_common_creation_ailive_icon)
				lottieView.repeatCount = 2
				lottieView.repeatMode = 1
				lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
					override fun onAnimationEnd(animation: Animator) {
						iv.bindIconImage(
							iconRes = R.raw.icon_color_live_photo_ai,
							colorRes = R.attr.k0
						)
					}
				})
				lottieView.playAnimation()
			}
		}

		@JvmStatic
		fun addRetouchItem(
			editToolbarProvider: EditToolbarProvider,
			modelList: MutableList<EditToolbarItemModel>
		) {
			// Live photo edits, duets, stitch mode, models without retouch support and limited
			// edit mode never get a retouch entry.
			if (editToolbarProvider.model.isLivePhotoEdit ||
				editToolbarProvider.model.isDuet ||
				editToolbarProvider.model.isStitchMode ||
				EditModelFeatures.isRetouchUnsupported(editToolbarProvider.model) ||
				VideoEditPageUtils.isLimitedEditMode(editToolbarProvider.model)
			)
				return
			val titleRes = EffectResourceUtils.getRetouchType()
			// A retouch type of -1 means no entry. A hidden retouch entry is also skipped.
			if (titleRes == -1)
				return
			if (EditModelFeatures.isRetouchEntryHidden(editToolbarProvider.model))
				return
			// The retouch setting selects the type: 2 gives 8000 and 1 gives 8001. Any other value
			// adds nothing.
			if (SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "studio_editor_pro_retouch_in_edit", true) == 2) {
				val iconRes = EffectResourceUtils.getPersonIconRes()
				modelList.add(
					EditToolbarItemModel(
						type = 8000,
						titleRes = titleRes,
						tuxIcon = iconRes,
						tuxIconColor = 0
					)
				)
			} else if (SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "studio_editor_pro_retouch_in_edit", true) == 1) {
				val iconRes = EffectResourceUtils.getPersonIconRes()
				modelList.add(
					EditToolbarItemModel(
						type = 8001,
						titleRes = titleRes,
						tuxIcon = iconRes,
						tuxIconColor = 0
					)
				)
			}
		}

		@JvmStatic
		fun addTextItem(
			iconRes: Int?,
			modelList: MutableList<EditToolbarItemModel>,
			optional: Boolean
		) {
			val icon = iconRes ?: if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_text_latin else R.raw.icon_text_latin
			val tintStrokeColor = if (optional) R.attr.e5 else 0
			modelList.add(
				EditToolbarItemModel(
					type = 3,
					badgeRes = -1,
					titleRes = R.string.ytv,
					tuxIcon = icon,
					tuxIconColor = tintStrokeColor
				)
			)
		}

		@JvmStatic
		fun addColorFilterItem(modelList: MutableList<EditToolbarItemModel>) {
			// A hidden filter config is the only gate. Otherwise the filter entry is always added.
			if (ColorFilterConfig.isHidden) return
			val colorFilterIcon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) R.raw.icon_color_filter else R.raw.icon_camera_filter_fill
			modelList.add(
				EditToolbarItemModel(
					type = 5,
					badgeRes = -1,
					titleRes = R.string.iyq,
					tuxIcon = colorFilterIcon
				)
			)
		}

		/**
		 * 添加供给的条目，并在其 type 上置 0x2000 标记位
		 */
		@JvmStatic
		fun addDeferredItem(
			modelList: MutableList<EditToolbarItemModel>,
			deferredSupplier: () -> EditToolbarItemModel,
		) {
			// The supplier runs right away, and only the flagged copy goes into the list. For
			// example, an editor item of type 15 is stored as 15 or 0x2000 = 8207, and voiceover
			// type 20 becomes 8212.
			val deferredItem = deferredSupplier()
			val deferredModel = deferredItem.copy(
				type = deferredItem.type or 0x2000
			)
			modelList.add(deferredModel)
		}

		@JvmStatic
		fun createVoiceoverItem(): EditToolbarItemModel {
			// The AI voiceover experiment switches only the title. Without toolbar optimization
			// the icon is the plain microphone.
			val voiceTitle = if (AiVoiceoverExperiment.isEnabled()) R.string.yn8 else R.string.yn7
			val voiceIcon = if (ToolbarOptimizeHelper.isOptimizeEnabled()) {
				R.raw.icon_color_mic_star
			} else {
				R.raw.icon_audio_editing_microphone
			}
			return EditToolbarItemModel(
				type = 20,
				badgeRes = 0,
				titleRes = voiceTitle,
				tuxIcon = voiceIcon,
				titleText = null
			)
		}
	}
}
