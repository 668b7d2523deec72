/*
 * Routes one callback value to one of six handlers chosen by a fixed case index, each wrapping its
 * work in a begin/end trace section under its own label. The `target` and `argument` captured at
 * construction are cast per case to the object that case needs. Case 2 does most of the work. It
 * takes a speech recognition response, hands the utterances to the session listener, records
 * timing and filler-detection metrics, and then either stores a pending result or posts the
 * finishing callback. Other cases handle a speech request error, sticker registration after
 * editing, and showing or hiding the sticker panel with a click event.
 */
package Y

import X.ArticleStickerComponent
import X.ArticleStickerRegistry
import X.AutoCutSession
import X.CaptionAnimationGate
import X.CaptionFeatureGate
import X.CaptionTag
import X.CaptionViewModelHolder
import X.ChartLogParamsProvider
import X.Consumer2
import X.ContentInfoUtils
import X.CreationLogHelper
import X.DebugConfigProvider
import X.DeviceCapabilityUtils
import X.DraftInfo2
import X.EditFinisher
import X.EditModelHelper
import X.ErrorReport
import X.ErrorSource
import X.EventLogger
import X.EventReporter3
import X.LifecycleObserver2
import X.LivePhotoUtils
import X.MainThreadExecutor
import X.MusicBuzModelUtils
import X.NavigationHelper
import X.SettingsProvider
import X.SilentRecognizeResult
import X.StickerFilterBase
import X.TextImageEvents
import X.TextWordTagMatcher
import X.ThrowableFormatter
import X.TraceSection
import X.VideoCountUtils

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.subtitle.QueryAudioResponse
import com.ss.android.ugc.aweme.sticker.data.Utterance
import com.ss.android.ugc.aweme.sticker.data.Word
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel

import android.os.SystemClock
import android.text.TextUtils

import java.util.Collections

/**
 * Holds no state beyond the constructor values, so the types `target` and `argument` must have
 * depend entirely on `caseIndex`; a mismatched pair fails with a cast exception when `accept`
 * runs.
 */
class DispatchingConsumer2(
    var target: Any?,
    var argument: Any?,
    val caseIndex: Int
) : Consumer2 {

    override fun accept(t: Any?) {
        // An index outside 0..5 matches no branch, so the value is silently dropped.
        when (caseIndex) {
            0 -> accept0(t)
            1 -> accept1(t)
            2 -> accept2(t)
            3 -> accept3(t)
            4 -> accept4(t)
            5 -> accept5(t)
        }
    }

    /**
     * Cases 0 and 1 both apply the `NLEModel` held in `argument` to the session in `target` and
     * ignore the incoming value; only their trace labels differ.
     */
    private fun accept0(t: Any?) {
        TraceSection.begin("NewRecognizeCaptionPresenter@6e2f.preprocess\$2")
        (target as AutoCutSession).applyModel(argument as NLEModel)
        TraceSection.end("NewRecognizeCaptionPresenter@6e2f.preprocess\$2")
    }

    private fun accept1(t: Any?) {
        TraceSection.begin("NewRecognizeCaptionPresenter@6e2f.preprocess\$3")
        (target as AutoCutSession).applyModel(argument as NLEModel)
        TraceSection.end("NewRecognizeCaptionPresenter@6e2f.preprocess\$3")
    }

    /**
     * In this case `t` must be a `QueryAudioResponse`. `target` must be an `AutoCutSession`, and
     * in the pending branch it must also be a `CaptionViewModelHolder`. `argument` is a nullable
     * Boolean forwarded as the error flag.
     */
    private fun accept2(t: Any?) {
        TraceSection.begin("NewRecognizeCaptionPresenter@6e2f.startRecognizeInternal\$3")
        val response = t as QueryAudioResponse
        val startSession = target as AutoCutSession
        // This is posted rather than called inline, so the start notification runs on the main
        // thread after this handler's current work instead of in the middle of it.
        MainThreadExecutor.postDelayed(0L) { startSession.emitStart() }
        // When caption animation is not allowed, every utterance loses its words unless a model
        // exists and is in the direct template flow. The listener and the split step below then
        // only ever see word-free utterances.
        if (!CaptionAnimationGate.isCaptionAnimationAllowed((target as AutoCutSession).model)) {
            val currentModel = (target as AutoCutSession).model
            if (currentModel == null || !EditModelHelper.isTemplateFlowDirect(currentModel)) {
                for (utterance in response.mList) {
                    utterance.words = emptyList()
                }
            }
        }
        val utteranceList: List<Utterance> = response.mList
        val language = response.lidLanguage
        val hasError = argument as Boolean?
        val isPending = (target as AutoCutSession).isPending
        val service = response.asrService
        if (SettingsProvider.getInstance().getInt(31744, 0, "simulate_recognize_caption_fail", true) == 2) {
            DebugConfigProvider.get().isDebugConfigOpen()
        }
        if (SettingsProvider.getInstance().getInt(31744, 0, "simulate_recognize_caption_fail", true) == 1) {
            DebugConfigProvider.get().isDebugConfigOpen()
        }
        // This is read before `requestedLanguage` is overwritten on success, so it reflects the
        // language asked for, while `recordAutoCutEnd` receives the detected one.
        val isAutoDetect = (target as AutoCutSession).requestedLanguage == "auto_language"
        // An empty list yields state "empty" and a non-empty one yields "succeed". In both cases
        // the listener is skipped while the session is pending, because a pending result is stored
        // instead further down.
        val stateIfEmpty = if (utteranceList.isEmpty()) {
            if (!isPending) {
                (target as AutoCutSession).listener?.onEmpty()
            }
            "empty"
        } else {
            if (!isPending) {
                (target as AutoCutSession).listener?.onResult(utteranceList, language, hasError, service)
            }
            (target as AutoCutSession).requestedLanguage = language
            "succeed"
        }
        // The state string computed above is the outcome logged here, and the auto flag is logged
        // as 1 or 0.
        VideoEditPageUtils.recordAutoCutEnd(
            (target as AutoCutSession).model,
            (target as AutoCutSession).startTimestamp,
            stateIfEmpty,
            if ((target as AutoCutSession).autoEnabled) 1 else 0,
            (target as AutoCutSession).requestedLanguage,
            isAutoDetect,
            isPending,
            service
        )
        // `liknList` collects the per-tag pieces of every utterance and is read only by the filler
        // counting loop below.
        val liknList = ArrayList<Utterance>()
        for (utterance in utteranceList) {
            val candidates = ArrayList<Utterance>()
            // `lastStart` is where the current piece begins. `lastEnd` is the index of the latest
            // non-blank word seen, so a piece's end time skips trailing blank words.
            var lastStart = 0
            var lastEnd = 0
            // Example for words [a, b(tagged), c]: at idx 1, a is untagged and b is tagged, giving
            // piece [a]. At idx 3, the last index, the loop closes piece [b, c], whose end time
            // comes from c. An utterance with no words runs zero iterations.
            for (idx in 1..utterance.words.size) {
                val isLast = idx == utterance.words.size
                // Split at a tagged word that follows an untagged one; the last index closes the rest
                if (isLast || (!TextWordTagMatcher.containsValue(ListProtector.get(utterance.words, lastEnd).tag, CaptionTag.values().toList())
                            && TextWordTagMatcher.containsValue(ListProtector.get(utterance.words, idx).tag, CaptionTag.values().toList()))
                ) {
                    // Each piece is a clone of the utterance with its time span narrowed to the
                    // sliced words, so the utterance in `response.mList` is not reassigned here.
                    val start = ListProtector.get(utterance.words, lastStart).startTime
                    val end = ListProtector.get(utterance.words, lastEnd).endTime
                    val copy = utterance.clone()
                    copy.startTime = start
                    copy.endTime = end
                    copy.words = copy.words.slice(lastStart until idx)
                    candidates.add(copy)
                    lastStart = idx
                }
                // The bound check keeps `lastEnd` within the word list on the final idx, which
                // equals the size. Blank words never advance it.
                if (idx < utterance.words.size && !ListProtector.get(utterance.words, idx).text.isBlank()) {
                    lastEnd = idx
                }
            }
            // This happens only when the utterance has no words. The original object is then used
            // as its own single piece.
            if (candidates.isEmpty()) {
                candidates.add(utterance)
            }
            for (utt in candidates) {
                val ws: List<Word> = utt.words
                val iter: ListIterator<Word> = ws.listIterator(ws.size)
                // This stays -1 when no word in the piece is tagged. The slice from 0 to -1 is
                // then empty and the piece keeps its words unchanged.
                var sepIdx = -1
                while (iter.hasPrevious()) {
                    if (TextWordTagMatcher.containsValue(iter.previous().tag, CaptionTag.values().toMutableList())) {
                        // After `previous()`, `nextIndex()` is the index of the element just
                        // returned, which is the position of the last tagged word.
                        sepIdx = iter.nextIndex()
                        break
                    }
                }
                // Collapse the words up to the last tagged one into a single word
                val sliced = utt.words.slice(IntRange(0, sepIdx))
                if (sliced.isNotEmpty()) {
                    val merged = Word(0L, 0L, "", "", false, false)
                    merged.startTime = sliced.first().startTime
                    merged.endTime = sliced.last().endTime
                    merged.text = sliced.joinToString("") { it.text }
                    merged.tag = sliced.first().tag
                    val wordsList = Collections.singletonList(merged)
                    val remaining = utt.words.slice((sepIdx + 1) until utt.words.size)
                    // The merged word goes before the remaining words. Example: [x, y(tagged), z]
                    // gives sepIdx 1 and becomes ["xy", z].
                    utt.words = wordsList + remaining
                }
            }
            for (utt in candidates) {
                liknList.add(utt)
            }
        }
        // `silentCount` counts whole pieces whose own tag is SILENT or FILLER, and `fillerCount`
        // counts individual words with either tag.
        val fillerTags = listOf(CaptionTag.SILENT, CaptionTag.FILLER)
        var fillerCount = 0
        var silentCount = 0
        for (utt in liknList) {
            if (TextWordTagMatcher.containsValue(utt.tag, fillerTags)) {
                silentCount++
            }
            for (w in utt.words) {
                if (TextWordTagMatcher.containsValue(w.tag, fillerTags)) {
                    fillerCount++
                }
            }
        }
        // A "success" record carries both counts; if both are zero, an "empty" record with null
        // counts is written instead.
        if (fillerCount != 0 || silentCount != 0) {
            VideoEditPageUtils.recordFillerDetectionEnd(
                (target as AutoCutSession).model,
                (target as AutoCutSession).startTimestamp,
                "success",
                fillerCount,
                silentCount,
                null,
                if ((target as AutoCutSession).autoEnabled) 1 else 0,
                (target as AutoCutSession).requestedLanguage
            )
        } else {
            VideoEditPageUtils.recordFillerDetectionEnd(
                (target as AutoCutSession).model,
                (target as AutoCutSession).startTimestamp,
                "empty",
                null,
                null,
                null,
                if ((target as AutoCutSession).autoEnabled) 1 else 0,
                (target as AutoCutSession).requestedLanguage
            )
        }
        // The apply-total performance event is logged only for auto-enabled sessions that produced
        // utterances and when the caption feature gate is on.
        if ((target as AutoCutSession).autoEnabled && stateIfEmpty == "succeed") {
            val model = (target as AutoCutSession).model
            val startTimestamp = (target as AutoCutSession).startTimestamp
            if (CaptionFeatureGate.isEnabled()) {
                val params = VideoEditPageUtils.newEventParams(model, false, false, 6)
                params.putInt(model.videoLength, "video_duration")
                // The duration is measured on the same `elapsedRealtime` clock that
                // `startTimestamp` is expected to use; a different clock source would make this
                // difference meaningless.
                params.putLong(SystemClock.elapsedRealtime() - startTimestamp, "duration")
                params.putString("api_type", "ep_caption")
                EventLogger.logEvent("tool_performance_ep_apply_total", params.params)
            }
        }
        (target as AutoCutSession).countField.count = 0
        (target as AutoCutSession).setCount(0)
        // The pending flag is cleared before the result is stored and `onComplete` runs, so a
        // callback that starts a new request sees a non-pending session.
        if ((target as AutoCutSession).isPending) {
            (target as AutoCutSession).isPending = false
            // The stored result uses the unsplit `response.mList` and the holder's current
            // language next to the detected one. The per-tag pieces above are only used for
            // counting.
            val holder = target as CaptionViewModelHolder
            holder.result = SilentRecognizeResult(
                response.lidLanguage,
                holder.language,
                response.asrService,
                response.mList,
                argument as Boolean?
            )
            (target as AutoCutSession).onComplete?.invoke()
        } else {
            // For a non-pending session, `onFinally` is posted to the main thread after all
            // reporting above has run. A missing listener at that time is skipped by the safe
            // call.
            val finishSession = target as AutoCutSession
            MainThreadExecutor.postDelayed(0L) { finishSession.listener?.onFinally() }
        }
        TraceSection.end("NewRecognizeCaptionPresenter@6e2f.startRecognizeInternal\$3")
    }

    /**
     * This case handles a failed speech audio request. `t` is the Throwable, `target` the error
     * report to fill, and `argument` the finisher that is always called with null afterwards.
     */
    private fun accept3(t: Any?) {
        TraceSection.begin("TextToSpeechComponent@c530.requestAudio\$1\$requestObservable\$3")
        // The message is used when present; otherwise the formatted throwable fills the event
        // data. The report is reset only after its code, source and data are set.
        val error = t as Throwable
        (target as ErrorReport).setErrorCode(99999)
        (target as ErrorReport).setErrorSource(ErrorSource.CLIENT.value)
        (target as ErrorReport).eventData(error.message ?: ThrowableFormatter.format(error))
        (target as ErrorReport).reset()
        (argument as EditFinisher).finish(null)
        TraceSection.end("TextToSpeechComponent@c530.requestAudio\$1\$requestObservable\$3")
    }

    /**
     * Only a true value registers the sticker model from `argument` with the component's manager
     * and then hides the registry's sticker. `ArticleStickerRegistry.get()` may return null, in
     * which case nothing is hidden.
     */
    private fun accept4(t: Any?) {
        TraceSection.begin("ArticleStickerManagerComponent@844f.stickerGuideMonitor\$2\$1\$onStickerEditDoneDelegate\$2")
        if (t as Boolean) {
            (target as ArticleStickerComponent).stickerManager.register(argument as ArticleStickerModel)
            ArticleStickerRegistry.get()?.hideSticker()
        }
        TraceSection.end("ArticleStickerManagerComponent@844f.stickerGuideMonitor\$2\$1\$onStickerEditDoneDelegate\$2")
    }

    /**
     * `t` is the panel's visibility. When it is true, a click event is reported before the panel
     * is shown. When it is false, only the hide path runs.
     */
    private fun accept5(t: Any?) {
        TraceSection.begin("EditStickerPanelScene@e11.bindView\$3")
        val visible = t as Boolean
        if (visible) {
            val scene = target as StickerFilterBase
            // All event fields come from the scene's model. Several keys, such as `content_type`,
            // `shoot_tab_name` and `pic_cnt`, are put more than once, each later put coming after
            // the checks it depends on, so reordering these steps changes which value is put last.
            val ep = DraftInfo2.getPageParams(scene.model)
            ep.putInt(1002, "scene_id")
            ep.putString("creation_id", scene.model.creationId)
            ep.putString("shoot_way", scene.model.mShootWay)
            ep.putString("enter_from", "video_edit_page")
            ep.putString("content_type", scene.model.avetParameter.contentType)
            ep.putString("content_source", scene.model.avetParameter.contentSource)
            ep.putInt(DraftInfo2.isMultiContent(scene.model), "is_multi_content")
            ep.putString("enter_method", scene.enterMethod)
            ep.putString("from_group_id", ChartLogParamsProvider.getGroupId())
            ep.putInt(scene.model.previewInfo.previewVideoLength, "creation_duration")
            ep.putString("shoot_tab_name", ContentInfoUtils.getShootModeName(scene.model))
            ep.putInt(0, "is_photo_editor")
            val cnt = VideoCountUtils.getMediaCounts(scene.model)
            ep.putInt(cnt.first, "video_cnt")
            ep.putInt(cnt.second, "pic_cnt")
            // The draft id is added only when it is non-zero, and the new draft id only when it is
            // non-empty, so fresh creations omit both keys.
            if (scene.model.draftId != 0L) {
                ep.putInt(scene.model.draftId, "draft_id")
            }
            if (!TextUtils.isEmpty(scene.model.newDraftId)) {
                ep.putString("new_draft_id", scene.model.newDraftId)
            }
            // This puts a second `content_type`, derived from the model, for sticker-eligible or
            // canvas content.
            if (ContentInfoUtils.isStickerEntryEligible(scene.model) || ContentInfoUtils.isCanvasVideo(scene.model)) {
                ep.putString("content_type", ContentInfoUtils.getContentTypeStr(scene.model))
            }
            val enterType = scene.model.creativeModel.initialModel.mobParams?.enterType
            if (enterType != null && enterType.isNotEmpty()) {
                ep.putString("enter_type", enterType)
            }
            val enterDm = scene.model.creativeModel.initialModel.dmCameraModel.enterDM
            if (enterDm != null && enterDm.isNotEmpty()) {
                ep.putString("enter_dm", enterDm)
            }
            scene.fillParams(scene.model, ep, false)
            if (DraftInfo2.isAbRollStruct(scene.model)) {
                ep.putString("shoot_tab_name", "ab_roll")
            }
            CreationLogHelper.addParams(scene.model.creativeModel, ep)
            ep.putString("edit_tab_entrance", DraftInfo2.getEditEntrance(scene.model))
            ep.putString("editorpro_click_from", DraftInfo2.getClickFrom2(scene.model))
            ep.putInt(if (DeviceCapabilityUtils.isSinglePicFrameEdit(scene.model)) 1 else 0, "is_pic_frame_single_pic_edit")
            // Single-frame and multi-photo edits put a `pic_cnt` of 1 and `content_type`
            // "multi_photo" after the earlier puts of those keys.
            if (DeviceCapabilityUtils.isSinglePicFrameEdit(scene.model) || DeviceCapabilityUtils.isMultiPhotoEdit(scene.model)) {
                ep.putInt(1, "pic_cnt")
                ep.putString("content_type", "multi_photo")
            }
            LivePhotoUtils.reportLivePhotoParams(scene.model, ep)
            LivePhotoUtils.reportLivePhotoCount(scene.model, ep)
            LivePhotoUtils.reportLivePhoto(scene.model, ep)
            ep.putInt(if (scene.model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0, "is_from_multi_photo_special_page")
            ep.putInt(if (ContentInfoUtils.isDraft(scene.model)) 1 else 0, "is_draft")
            LivePhotoUtils.reportCollageParam(scene.model, ep)
            VideoCountUtils.putShootParams(scene.model, ep, "click_sticker_entrance")
            // The lyrics status is added only when lyric editing applies and is reported as the
            // string "1" or "0", unlike the integer flags above.
            if (DraftInfo2.canUseLyricEdit(scene.model)) {
                val hasLyrics = MusicBuzModelUtils.hasLyrics(scene.model.creativeModel.musicBuzModel)
                ep.putString("music_lyrics_status", if (hasLyrics) "1" else "0")
            }
            TextImageEvents.addEtParams(scene.model, ep)
            EventReporter3.report("click_sticker_entrance", ep.params)
        }
        // The navigation helper gets the scene and the lifecycle observer from `argument` on show,
        // but only the observer on hide. The panel callback is notified after the helper in both
        // directions.
        if (visible) {
            val nav = NavigationHelper.get(target as StickerFilterBase)
            nav.onShown(target as StickerFilterBase, argument as LifecycleObserver2)
            (target as StickerFilterBase).panelCallback?.onPanelShown()
        } else {
            val nav = NavigationHelper.get(target as StickerFilterBase)
            nav.onHidden(argument as LifecycleObserver2)
            (target as StickerFilterBase).panelCallback?.onPanelDismissed()
        }
        TraceSection.end("EditStickerPanelScene@e11.bindView\$3")
    }
}
