/*
 * Drives an opacity panel for editor items, chosen by the state's itemKey: a video or overlay
 * track slot, text or caption stickers, or an info sticker. Its dependencies come from
 * diContainer, and most of them are optional, so each use goes through a null-safe call and a
 * missing API turns that step into a no-op. observeEvents wires the panel up. Track-slot
 * selections replace panelContext.trackSlot, playback events refresh titleBarApi, and the dialog's
 * progress and progress-end events go to changeOpacity and commitOpacity. commitOpacity records an
 * ADJUST_OPACITY commit and stores the value in state, while applyOpacityToSlot writes the value
 * into the selected item itself.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class OpacityPanel(sceneHost: SceneHost,
    public val activity: Activity,
    public override val diContainer: DiContainer) : EditPresenter(sceneHost, diContainer, true), OpacityPanelApi {

	public val canvasApi: AdjustCanvasApi? by DiInjection.optional(diContainer, AdjustCanvasApi::class.java, null)

	public val consoleBarApi: ConsoleBarApi? by DiInjection.optional(diContainer, ConsoleBarApi::class.java, null)

	public val epLoaderApi: EditorProLoaderApi? by DiInjection.optional(diContainer, EditorProLoaderApi::class.java, null)

	/**
	 * This one is required, unlike most fields here. It supplies the itemKey and the trackSlot,
	 * and observeEvents replaces that trackSlot on each new selection.
	 */
	public val panelContext: OpacityPanelContext by DiInjection.required(diContainer, OpacityPanelContext::class.java, null)

	private val editorProInitApi: EditorProInitApi? by DiInjection.optional(diContainer, EditorProInitApi::class.java, null)

	private val resPreloadApi: InspirationDataSource? by DiInjection.optional(diContainer, InspirationDataSource::class.java, null)

	private val previewPanelApi: CanvasController? by DiInjection.optional(diContainer, CanvasController::class.java, null)

	/**
	 * When this is null, the keyframe check in applyOpacityToSlot fails, so video and overlay
	 * opacity always takes the committing path.
	 */
	private val keyFrameApi: KeyFrameApi? by DiInjection.optional(diContainer, KeyFrameApi::class.java, null)

	/**
	 * The sticker branch looks models up through infoStickerApi but writes them back only through
	 * this API.
	 */
	private val stickerApi: StickerEngineApi? by DiInjection.optional(diContainer, StickerEngineApi::class.java, null)

	/**
	 * Holds the caption and text sticker lists. If it is null, the text branches of
	 * applyOpacityToSlot return early and commitOpacity writes nothing to text stickers.
	 */
	private val textNewApi: TextStickerApi? by DiInjection.optional(diContainer, TextStickerApi::class.java, null)

	private val infoStickerApi: LyricStickerApi? by DiInjection.optional(diContainer, LyricStickerApi::class.java, null)

	public val trackPanelApi: TrackPanelApi? by DiInjection.optional(diContainer, TrackPanelApi::class.java, null)

	/**
	 * This is required. observeEvents calls refresh, setRecording and showLoading on it, and its
	 * isEnabled flag selects the caption path in applyOpacityToSlot and commitOpacity.
	 */
	public val titleBarApi: TemplateSelectionContract by DiInjection.required(diContainer, TemplateSelectionContract::class.java, null)

	/**
	 * Builds a new FrameTransformHelper from panelContext.itemKey on each invocation, so it
	 * reflects the key at call time.
	 */
	public override val stateProvider: () -> FrameTransformHelper = { FrameTransformHelper(panelContext.itemKey) }

	/**
	 * Each call wraps this panel in a new AdjustOpacityActions.
	 */
	public override val closeCallback: () -> AdjustOpacityActions = { AdjustOpacityActions(this) }

	/**
	 * Pauses playback, then writes opacity into the item named by the current itemKey. Track slots
	 * go through the editor API, text and caption stickers through textNewApi, and info stickers
	 * through stickerApi. Any itemKey not matched by the when block leaves the item unchanged.
	 */
	public fun applyOpacityToSlot(opacity: Float): Unit {
		val slot = panelContext.trackSlot
		playerComponent?.player?.pause(false)
		playerComponent?.let { l4w -> TrackUtils.millisToMicros(l4w.player.position) }
		// The plain video key skips the seek. Every other key, the overlay key included, first
		// seeks with PlayerSeeker.seekNearSegment.
		if (currentState().itemKey != "bottom_item_edit_adjust_opacity") {
			playerComponent?.let { l4w -> PlayerSeeker.seekNearSegment(l4w) }
		}
		when (currentState().itemKey) {
			"bottom_item_edit_adjust_opacity",
			"bottom_item_overlay_edit_adjust_opacity" -> {
				// With keyframes enabled and an alpha keyframe or any keyframe present, the value
				// goes in with CommitMode.NONE. The alpha keyframe is then updated and the method
				// returns, so the COMMIT call below is skipped. Example: keyframes are enabled but
				// none exist, so canApply is false and the value is committed directly.
				if (keyFrameApi?.isKeyframeEnabled() == true) {
					val canApply = keyFrameApi?.hasKeyframe(KeyframeType2.Alpha) == true || keyFrameApi?.hasAnyKeyframe() == true
					if (canApply) {
						playerComponent?.editorApi()?.setSlotSpeed(slot, opacity, CommitMode.NONE)
						keyFrameApi?.updateKeyframe(KeyframeType2.Alpha, false)
						playerComponent?.let { TrackTypeResolver.resolve(it, false) }
						return
					}
				}
				// Reached when keyFrameApi is null, keyframes are disabled, or no keyframe exists.
				playerComponent?.editorApi()?.setSlotSpeed(slot, opacity, CommitMode.COMMIT)
			}

			"bottom_item_captions_edit_adjust_opacity",
			"bottom_item_text_edit_adjust_opacity" -> {
				// Captions with an enabled title bar read textStickers, and all other cases read
				// allTextStickers. Both keep only models whose uuid matches the selected slot. A
				// null API returns without change, while an empty match still passes an empty list
				// to setTextStickers.
				val targetStickers = if (currentState().itemKey == "bottom_item_captions_edit_adjust_opacity" && titleBarApi.isEnabled()) {
					val list = textNewApi?.textStickers ?: return
					list.filter { model -> model.uuid == panelContext.trackSlot.uuid }
				} else {
					val list = textNewApi?.allTextStickers ?: return
					list.filter { model -> model.uuid == slot.uuid }
				}
				// Each model is rebuilt with every field passed through, except the base model's
				// argument after visible, which becomes opacity.
				textNewApi?.setTextStickers(targetStickers.map { model ->
					val base = model.baseStickerModel
					model.copy(base.copy(
						base.id, base.zIndex, base.type,
						base.left, base.top,
						base.centerX, base.centerY,
						base.width, base.height,
						base.containerLeft, base.containerTop,
						base.containerWidth, base.containerHeight,
						base.mediaWidth, base.mediaHeight,
						base.isEmbed, base.compilePath,
						base.centerXInVideo, base.centerYInVideo,
						base.widthInVideo, base.heightInVideo,
						base.translateX, base.translateY,
						base.scale, base.rotation,
						base.startTime, base.endTime,
						base.isManuallyClipped,
						base.uiStartTime, base.uiEndTime,
						base.visible, opacity, base.highlightState,
						base.stickerSource, base.keyframes,
						base.enableNLEChange
					), uuid = model.uuid, richContent = model.richContent,
					textStr = model.textStr, textStrWithLineBreak = model.textStrWithLineBreak,
					mode = model.mode, color = model.color, align = model.align,
					lineSpacingExtra = model.lineSpacingExtra, fontModel = model.fontModel,
					editable = model.editable, clickable = model.clickable,
					enableGesture = model.enableGesture, visible = model.visible,
					enable = model.enable, ttsModel = model.ttsModel,
					textStickerInfo = model.textStickerInfo, captionModel = model.captionModel,
					guideType = model.guideType, mobModel = model.mobModel,
					hint = model.hint, words = model.words,
					filterTag = model.filterTag, filterSelected = model.filterSelected,
					cacheWords = model.cacheWords, clipStart = model.clipStart,
					clipEnd = model.clipEnd, sourceType = model.sourceType,
					textMotionModel = model.textMotionModel, textTemplateModel = model.textTemplateModel,
					isManualEdited = model.isManualEdited, mentionList = model.mentionList,
					hashtagList = model.hashtagList, isDMTextSticker = model.isDMTextSticker,
					wasGuide = model.wasGuide, captionTemplateModel = model.captionTemplateModel,
					textStyle = model.textStyle, textEventTracking = model.textEventTracking,
					editViewUIState = model.editViewUIState, businessSource = model.businessSource,
					streakTextStyleModel = model.streakTextStyleModel,
					autoLineBreak = model.autoLineBreak, forceEffectRender = model.forceEffectRender,
					canvasWHFixed = model.canvasWHFixed, autoAdaptCanvas = model.autoAdaptCanvas,
					autoAdaptDpi = model.autoAdaptDpi, fixedFontSize = model.fixedFontSize,
					compatModel = model.compatModel
					)
				}, true)
			}

			"bottom_item_sticker_edit_adjust_opacity" -> {
				// If no info sticker has the slot's uuid, the method ends without change.
				val model = infoStickerApi?.findInfoSticker(slot.uuid) ?: return
				val updated = model.let { m ->
					val base = m.baseStickerModel
					m.copy(base.copy(
						base.id, base.zIndex, base.type,
						base.left, base.top,
						base.centerX, base.centerY,
						base.width, base.height,
						base.containerLeft, base.containerTop,
						base.containerWidth, base.containerHeight,
						base.mediaWidth, base.mediaHeight,
						base.isEmbed, base.compilePath,
						base.centerXInVideo, base.centerYInVideo,
						base.widthInVideo, base.heightInVideo,
						base.translateX, base.translateY,
						base.scale, base.rotation,
						base.startTime, base.endTime,
						base.isManuallyClipped,
						base.uiStartTime, base.uiEndTime,
						base.visible, opacity, base.highlightState,
						base.stickerSource, base.keyframes,
						base.enableNLEChange
					), uuid = m.uuid, path = m.path, iconPath = m.iconPath,
					stickerId = m.stickerId, resId = m.resId, effectType = m.effectType,
					type = m.type, extra = m.extra, panel = m.panel,
					imageStickerModel = m.imageStickerModel, isImageSticker = m.isImageSticker,
					enableGesture = m.enableGesture, visible = m.visible,
					enable = m.enable, isPinning = m.isPinning,
					sourceType = m.sourceType, stickerType = m.stickerType,
					isFromPUGCTemplate = m.isFromPUGCTemplate
					)
				}
				// If stickerApi is null, the updated copy is dropped.
				stickerApi?.insertSticker(updated, CommitMode.COMMIT)
			}
		}
	}

	/**
	 * Handles dialog progress events. It seeks the same way applyOpacityToSlot does, then calls
	 * commitOpacity, so each progress step produces its own editor commit.
	 */
	public fun changeOpacity(opacity: Float): Unit {
		if (currentState().itemKey != "bottom_item_edit_adjust_opacity") {
			playerComponent?.let { l4w -> PlayerSeeker.seekNearSegment(l4w) }
		}
		commitOpacity(opacity)
	}

	/**
	 * Registers the panel's observers after the base class's own, then sets up the title bar. The
	 * dialog and play-state handlers are tied to Lifecycle.State.RESUMED.
	 */
	public override fun observeEvents(): Unit {
		super.observeEvents()
		// Without a player component, none of the subscriptions below are set up, and neither is
		// the title bar.
		val l4w = playerComponent ?: return
		// Only NLETrackSlot values replace panelContext.trackSlot and other values are ignored, so
		// later writes target the latest selection.
		l4w.liveDataHub().getLiveData("selected_nle_track_slot")?.observe(this) { selected ->
			if (selected is NLETrackSlot) panelContext.trackSlot = selected
		}
		l4w.liveDataHub().getLiveData("video_position_event")?.observe(this) { titleBarApi.refresh() }
		l4w.stateHolder().playbackLiveData().observe(this) { titleBarApi.refresh() }
		// Progress events go through changeOpacity, but the end event calls commitOpacity directly
		// and so skips the seek.
		dialog?.progressEvent()?.LJII(this, Lifecycle.State.RESUMED) { opacity: Float -> changeOpacity(opacity) }
		dialog?.progressEndEvent()?.LJII(this, Lifecycle.State.RESUMED) { opacity: Float -> commitOpacity(opacity) }
		eventSource?.playStateEvent?.LJII(this, Lifecycle.State.RESUMED) { _: Any? -> titleBarApi.refresh() }
		titleBarApi.setRecording(true)
		// The captions key starts the title bar in a loading state; every other key refreshes it
		// at once.
		if (panelContext.itemKey == "bottom_item_captions_edit_adjust_opacity") {
			titleBarApi.showLoading()
		} else {
			titleBarApi.refresh()
		}
	}

	/**
	 * For captions with an enabled title bar, writes opacity into every model in textStickers,
	 * with no uuid filter, unlike applyOpacityToSlot. For all keys it then commits the editor once
	 * with an ADJUST_OPACITY event and stores the value in state. It does not call
	 * applyOpacityToSlot.
	 */
	public fun commitOpacity(opacity: Float): Unit {
		if (currentState().itemKey == "bottom_item_captions_edit_adjust_opacity" && titleBarApi.isEnabled()) {
			val list = textNewApi?.textStickers ?: emptyList()
			textNewApi?.setTextStickers(list.map { model ->
				val base = model.baseStickerModel
				model.copy(base.copy(
					base.id, base.zIndex, base.type,
					base.left, base.top,
					base.centerX, base.centerY,
					base.width, base.height,
					base.containerLeft, base.containerTop,
					base.containerWidth, base.containerHeight,
					base.mediaWidth, base.mediaHeight,
					base.isEmbed, base.compilePath,
					base.centerXInVideo, base.centerYInVideo,
					base.widthInVideo, base.heightInVideo,
					base.translateX, base.translateY,
					base.scale, base.rotation,
					base.startTime, base.endTime,
					base.isManuallyClipped,
					base.uiStartTime, base.uiEndTime,
					base.visible, opacity, base.highlightState,
					base.stickerSource, base.keyframes,
					base.enableNLEChange
				), uuid = model.uuid, richContent = model.richContent, textStr = model.textStr,
				textStrWithLineBreak = model.textStrWithLineBreak, mode = model.mode,
				color = model.color, align = model.align, lineSpacingExtra = model.lineSpacingExtra,
				fontModel = model.fontModel, editable = model.editable, clickable = model.clickable,
				enableGesture = model.enableGesture, visible = model.visible, enable = model.enable,
				ttsModel = model.ttsModel, textStickerInfo = model.textStickerInfo,
				captionModel = model.captionModel, guideType = model.guideType, mobModel = model.mobModel,
				hint = model.hint, words = model.words, filterTag = model.filterTag,
				filterSelected = model.filterSelected, cacheWords = model.cacheWords,
				clipStart = model.clipStart, clipEnd = model.clipEnd, sourceType = model.sourceType,
				textMotionModel = model.textMotionModel, textTemplateModel = model.textTemplateModel,
				isManualEdited = model.isManualEdited, mentionList = model.mentionList,
				hashtagList = model.hashtagList, isDMTextSticker = model.isDMTextSticker,
				wasGuide = model.wasGuide, captionTemplateModel = model.captionTemplateModel,
				textStyle = model.textStyle, textEventTracking = model.textEventTracking,
				editViewUIState = model.editViewUIState, businessSource = model.businessSource,
				streakTextStyleModel = model.streakTextStyleModel,
				autoLineBreak = model.autoLineBreak, forceEffectRender = model.forceEffectRender,
				canvasWHFixed = model.canvasWHFixed, autoAdaptCanvas = model.autoAdaptCanvas,
				autoAdaptDpi = model.autoAdaptDpi, fixedFontSize = model.fixedFontSize,
				compatModel = model.compatModel)
			}, true)
		}
		val eventParams = EventParams5(MoveActionType.ADJUST_OPACITY.getNameId())
		// If no editor is reachable, no commit happens, but the state update below still runs.
		playerComponent?.editorApi()?.editor?.let {
			EditorRefresher.commit(it, true, ModelConverter.convert(eventParams), false, true)
		}
		// Runs last, whether or not the editor commit happened, so state holds the latest value
		// for every key.
		setState { copy(opacity = opacity) }
	}

	// A new factory on every call.
	public override val sceneFactory: () -> MaskTextPanelFragment
		get() = { MaskTextPanelFragment(this) }

	/**
	 * The panel serves as its own OpacityPanelApi.
	 */
	public override val apiComponent: OpacityPanelApi
		get() = this@OpacityPanel
}
