/*
 * Adapts a StickerEditPage host to the EditorProvider interface, mostly by forwarding each getter
 * to an optional API on the host and returning null when that API is absent. Playback, the
 * first-time animation flag and preview visibility go through the host's publish edit model and
 * edit preview API. Video lists come from the NLE editor in auto-cut mode, from a single
 * live-photo segment when live mode is on, or otherwise from the stored media list. Several
 * members return null or do nothing.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4

class EditStickerSceneAdapter(val host: StickerEditPage) : EditorProvider {
	override fun getFilterModel(): StickerEventListener? {

		return null
	}

	override fun getEffectModel(): StickerGestureListener? {

		return null
	}

	override fun getTransitionModel(): StoryStateSource? {
		return host.getLiveCountDownStickerApi2()?.getEditModel()
	}

	override fun getCanvasModel(): StickerFakeFeedModel? {
		return host.buildAuthorInfo()
	}

	override fun getMusicModel(): TextStickerEditCallbacks? {
		return null
	}

	/**
	 * Wraps the host's resume and pause calls; the resume callback ignores its argument.
	 */
	override fun getGestureCallbacks(): PlayPauseAbility {
		return PlayPauseAbility(
			resumeCallback = { _ ->
				host.resumePlay4()
			},
			pauseCallback = {
				host.pausePlay4()
			})
	}

	override fun getTimelineModel(): EmojiStickerPanel? {
		return host.buildUserHeaderModel()?.getTagInfo()
	}

	override fun getPlayerController(): AbilityState? {
		// Returns null once the host lifecycle is destroyed, so no track panel is fetched from a
		// torn-down page.
		if (host.lifecycle.currentState == Lifecycle.State.DESTROYED) {
			return null
		}
		return host.getAddYoursStickerApi2()?.getTrackPanel()
	}

	override fun getSubtitleModel(): TagHandler? {
		return host.getLinkStickerApi2()?.getLinkData()
	}

	override fun getCaptionModel(): MentionPanel? {
		return host.getEditTextMentionApi2()?.getMusicService()
	}

	override fun getEditVideoList(): List<MediaModel?> {
		// Media models are rebuilt from the NLE editor only when the edit is in auto-cut mode and
		// the session is an NleVideoEditor; otherwise the adapter's videoList is returned.
		return if (host.getPublishEditModel8().isCurrentAutoCutMode() && host.getNleSession() is NleVideoEditor) {
			v4.buildMediaModels(host.getNleSession() as NleVideoEditor)
		} else {
			videoList
		}
	}

	override fun getStickerMediaModel(): SocialEmojiPicker? {
		return host.getInteractiveEmojiStickerApi2()?.getMentionService()
	}

	override fun setPlayingState(isPlaying: Boolean) {
		host.updateTopBarLayout(isPlaying)
	}

	override fun isMultiVideoEdit2(): Boolean {
		return host.getPublishEditModel8().isMultiVideoEdit()
	}

	override fun shouldShowFirstTimeAnim(): Boolean {
		return host.getPublishEditModel8().creativeModel.editModel.showFirstTimeAnim
	}

	override fun getAnimationModel(): TextStickerActionListener? {
		return host.getTextPovApi2()?.getEffectService()
	}

	override fun createFocusCallback(): TypefaceProvider2 {
		host.getContext()
		return TextFontPanelDelegate()
	}

	override fun clearFirstTimeAnim() {
		// Clears the flag that shouldShowFirstTimeAnim reads, so later checks report no first-time
		// animation.
		host.getPublishEditModel8().creativeModel.editModel.showFirstTimeAnim = false
	}

	override fun onPause() {

	}

	override fun onDestroy() {
	}

	override fun getMultiEditStartTime(): Int {
		return host.getPublishEditModel8().multiEditVideoStartTime.toInt()
	}

	override fun getCurrentPositionSeconds(): Float {
		// Falls back to 0 seconds when the host has no NLE session.
		return host.getNleSession()?.getCurrentPositionSeconds() ?: 0f
	}

	override fun getVideoDuration(): Float {
		// A missing session gives a duration of 0, converted to Float.
		return (host.getNleSession()?.duration ?: 0).toFloat()
	}

	override fun seekTo(position: Int) {
		val showUIEvent = host.getEditPreviewApi38().getShowSettingLiveData().value
		// Returns early only when the current setting is shown, unblocked and a template; a null
		// setting or any other combination calls updateShowState(true, false, true, true).
		if (showUIEvent != null && showUIEvent.isShow && !showUIEvent.isBlocked && showUIEvent.isTemplate) {
			return
		}
		host.getEditPreviewApi38().updateShowState(true, false, true, true)
	}

	override fun seekToFrame(frame: Int) {
		val showUIEvent = host.getEditPreviewApi38().getShowSettingLiveData().value
		// Mirror of seekTo: returns early only when the setting is hidden, unblocked and not a
		// template, otherwise calls updateShowState with all four arguments false.
		if (showUIEvent != null && !showUIEvent.isShow && !showUIEvent.isBlocked && !showUIEvent.isTemplate) {
			return
		}
		host.getEditPreviewApi38().updateShowState(false, false, false, false)
	}

	override fun openEditor() {
		StickerLogger.i("EditInfiniStickerComponent openAYEdit")
		// Passes an empty argument; nothing happens when the host has no add-yours API.
		host.getAddYoursStickerApi2()?.openAddYoursEdit("")
	}

	override fun createPreviewModel(): StickerEditorHost? {
		return TimelineSequenceAdapter(host.getNleSession())
	}

	override fun getHashTagService(): InteractStickerInputConfig? {
		return host.getHashTagStickerApi()?.getTopicService()
	}

	override fun getStickerEditor(): MentionInputDelegate? {
		return host.getMentionStickerNewApi2()?.getStickerEditor()
	}

	override fun getTextStickerView(): TextStickerView2? {
		return host.getTextStickerAdapter()?.getTextStickerView()
	}

	override fun getArticleStickerView(): ArticleStickerView3? {
		return host.getArticleStickerApi2()
	}

	override fun getVideoList(): List<MediaModel?> {
		val livePhotoModel = host.getPublishEditModel8().creativeModel.livePhotoModel
		// Live-photo branch needs live mode enabled and a last multi-edit segment; both the first
		// and last segments are converted, and if either conversion is null the list is empty.
		if (livePhotoModel != null && livePhotoModel.enableLiveMode &&
			PublishEditUtils2.getLastMultiEditSegment(host.getPublishEditModel8()) != null
		) {
			// 实况图
			val lastMedia =
				PublishEditUtils2.getLastMultiEditSegment(host.getPublishEditModel8())?.convertModel()
			val firstMedia =
				PublishEditUtils2.getFirstMultiEditSegment(host.getPublishEditModel8())?.convertModel()
			if (lastMedia == null || firstMedia == null) {
				return emptyList()
			}
			// STATIC shows only the last segment, LIVE_PHOTO and LOOP only the first; the chosen
			// model is trimmed to start at 0 and end at durationMs, e.g. 3000 ms gives duration
			// 3000, startTime 0 and endTime 3000.
			when (livePhotoModel.previewMode) {
				LivePhotoPreviewMode.STATIC -> {
					lastMedia.duration = livePhotoModel.durationMs
					lastMedia.startTime = 0
					lastMedia.endTime = livePhotoModel.durationMs.toInt()
					return listOf<MediaModel?>(lastMedia)
				}

				LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP -> {
					firstMedia.duration = livePhotoModel.durationMs
					firstMedia.startTime = 0
					firstMedia.endTime = livePhotoModel.durationMs.toInt()
					return listOf<MediaModel?>(firstMedia)
				}
			}
		}
		// Reached when live mode is off or no last segment exists, and for any preview mode other
		// than the three handled above.
		return host.getPublishEditModel8().mediaModelList
	}

	override fun getStickerSceneActions(): StickerStateAccess? {
		return host.getLyricStickerApi3()?.getAdapter()
	}

}
