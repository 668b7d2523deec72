package app.ui

import android.os.SystemClock
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionAsrExtra
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionQueryInfo
import com.ss.android.ugc.aweme.sticker.data.Utterance
import com.ss.android.ugc.aweme.sticker.data.Word
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS219S0300000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import sorting.SortComparator
import ui.slot.UISlotComponent

@Suppress("UNCHECKED_CAST")
class CaptionFillerWordPanel(
   val parentScene: SceneHost6,
   private val diContainer: DiContainer
) : UISlotComponent(parentScene),
   DiContainerOwner,
   CaptionListener,
   CaptionApi {

   private val presenter: CaptionApi = this

   private val headerApi: CaptionFillerWordHeaderApi by DiInjector.inject(
      diContainer,
      CaptionFillerWordHeaderApi::class.java,
      null
   )
   val contextData: CaptionFillerWordPanelContext by DiInjector.inject(
      diContainer,
      CaptionFillerWordPanelContext::class.java,
      null
   )

   val nleSession: EditorContext2? = contextData.editorSession
   var originalVolumes = HashMap<String, Float>()

   private val captionHelper: AutoCutSession? by lazy(AwS535S0100000_8(this, 522) as () -> AutoCutSession?)

   private val state: () -> CaptionFillerWordContentStates =
      AwS535S0100000_8(this, 521) as () -> CaptionFillerWordContentStates
   private val events: () -> CaptionFillerWordContentActions =
      AwS535S0100000_8(this, 523) as () -> CaptionFillerWordContentActions

   var stickerModels: List<TextStickerModel>? = null
   var textLayoutWidth = 0
   var textLayoutHeight = 0

   fun trackPanelAction(action: String) {
      val model = contextData.getPublishEditModel() ?: return
      val (fillerCount, pauseCount) = countFillerAndSilent()
      val hasFiller = (currentState() as CaptionFillerWordContentStates).selectedFilters.contains(CaptionTag.FILLER)
      val hasSilent = (currentState() as CaptionFillerWordContentStates).selectedFilters.contains(CaptionTag.SILENT)
      val inline = model.creativeModel.inlineCaptionModel
      val languageCode = inline?.selectLanguageCode.orEmpty()

      val payload = VideoEditPageUtils.buildEditorProEvent(1, model, languageCode)
      payload.putString("action", action)
      payload.putInt(fillerCount, "filler_words_cnt")
      payload.putInt(pauseCount, "pause_cnt")
      payload.putString("detect_filler_words_status", if (hasFiller) "on" else "off")
      payload.putString("detect_pauses_status", if (hasSilent) "on" else "off")

      EventLogger13.trackEventAll("filler_words_panel_actions", payload.params)
   }

   private fun resetPanel() {}

   override fun bindStickers(stickers: List<TextStickerData>?) {
      captionHelper?.owner = this

      val panelKey = contextData.panelConfig.panelKey
      val nleModel = contextData.editorSession?.let { session -> EditorUtils.getModel(session) }
      val previewApi = contextData.getPreviewApi()

      stickerModels = previewApi?.getAllTextStickers()

      if (stickers != null && StringChecks.isNotEmpty(stickers.firstOrNull()?.filterTag)) {
         val sceneContext = parentScene.getSceneContext() ?: return
         applyFilterSelection(
            TextStickerSlotUtils.splitTextStickerWords(sceneContext, stickers),
            emptyList(),
            CaptionState.SHOW_LOADING_WITHOUT_PROCESS
         )
         return
      }

      setState(AFwS230S0000000_8.`get$arr$`(277))
      captionHelper?.reset()

      captionHelper?.let { helper ->
         val isTemplateFlow = VideoTemplateGate.isFromTemplate(contextData.getPublishEditModel())
         val isDirectTemplateFlow = PublishEditUtils2.isTemplateFlowDirect(contextData.getPublishEditModel())
         val captionMode = if (TemplateFlagGateB.isEnabled(contextData.getPublishEditModel())) "big_caption" else null

         helper.initialize(panelKey, nleModel, false, isTemplateFlow, isDirectTemplateFlow, captionMode)
      }
   }

   override fun toggleFilterMode(tag: CaptionTag, enabled: Boolean) {
      val updated = ArrayList((currentState() as CaptionFillerWordContentStates).selectedFilters)

      if (enabled) updated.add(tag) else updated.remove(tag)

      setState(AwS570S0100000_8(updated as List<*>, 522))
      trackPanelAction("change_mode")
   }

   override fun onLoadingChanged(loading: Boolean) {}

   override fun onLoadFailed() {
      setState(AFwS230S0000000_8.`get$arr$`(285))
   }

   override fun onDismiss() {}

   override fun getSelectedFilters(): List<CaptionTag> =
      (currentState() as CaptionFillerWordContentStates).selectedFilters

   override fun onShow() {
      addRecognizedCaptions()
      setState(AFwS230S0000000_8.`get$arr$`(284))
      trackPanelAction("show")
   }

   override fun onClose() {
      if ((currentState() as CaptionFillerWordContentStates).loadState == CaptionState.SHOW_LOADING) {
         setState(AFwS230S0000000_8.`get$arr$`(278))
      } else {
         refreshPanelLayout()
         syncRecognizedCaptions()
      }

      trackPanelAction("close")
   }

   private fun applyFilterSelection(
      stickers: List<TextStickerData>,
      tags: List<CaptionTag>,
      loadState: CaptionState
   ) {
      var hasRecognized = false

      for (sticker in stickers) {
         if (TextStickerSlotUtils.containsTagValue(sticker.filterTag, CaptionTag.values().asList())) {
            sticker.setFilterSelected(true)
            hasRecognized = true
         }

         for (word in sticker.words) {
            if (TextStickerSlotUtils.containsTagValue(word.tag, CaptionTag.values().asList())) {
               sticker.setFilterSelected(true)
               hasRecognized = true
               break
            }
         }
      }

      if (stickers.isNotEmpty() && !hasRecognized) {
         val sceneContext = parentScene.getSceneContext() ?: return

         val builder = CreativeToastBuilder()
         builder.message(sceneContext.getString(R.string.i2r))
         ToastHelper7.showToast(sceneContext, 3027, builder)

         refreshPanelLayout()
         return
      }

      setState(AwS219S0300000_8(stickers, tags, loadState, 11))
      adjustAudioVolumes(contextData.getNleModel(), true)
   }

   override fun onAsrResult(
      utterances: List<Utterance>,
      captionMode: String?,
      isTranslation: Boolean?,
      captionType: String?
   ) {
      val ctx = parentScene.getSceneContext() ?: return

      val rawStickers = utterances.mapNotNull { utterance ->
         val sceneContext = parentScene.getSceneContext() ?: return@mapNotNull null

         CaptionRepository.buildSticker(utterance, sceneContext, true, null, null).apply {
            val editModel = contextData.getPublishEditModel()

            if (editModel != null && CaptionAnimationGate.isCaptionAnimationAllowed(editModel)) {
               x = 0.5f
               y = 0.8f
            }

            x *= textLayoutWidth
            y *= textLayoutHeight
         }
      }.sortedWith(SortComparator(21))

      val splitStickers = TextStickerSlotUtils.splitTextStickerWords(ctx, rawStickers)
      val recognizedCaptions = stickerModels
         ?.filter { StickerUtils.isValidSticker(it) }
         ?.sortedWith(SortComparator(22))
         ?: emptyList()

      var postStickers: List<TextStickerData> = splitStickers
         .map { cloneStickerFromData(recognizedCaptions, it) }
         .filterNotNull()

      contextData.editorSession?.eventSink?.post(postStickers, "add_recognized_caption", false)

      contextData.getPreviewApi()?.getAllTextStickers()?.let { all ->
         val allClone = all
            .filter { StickerUtils.isValidSticker(it) }
            .map { StickerDataConverter.toData(it) }
            .filterNotNull()
         if (allClone.isNotEmpty()) {
            postStickers = allClone
         }
      }

      val queryInfo = CaptionQueryInfo(captionHelper?.sessionId, captionHelper?.queryId)

      contextData.hostState.queryCaptions(
         contextData.panelConfig.panelKey,
         postStickers,
         queryInfo,
         contextData.panelConfig.panelKey
      )

      if (TemplateFlagGateB.isEnabled(contextData.getPublishEditModel())) {
         val asrExtra = CaptionAsrExtra(
            captionHelper?.sessionId.orEmpty(),
            captionHelper?.queryId.orEmpty(),
            if (captionMode.isNullOrBlank()) contextData.panelConfig.panelKey else captionMode,
            captionType ?: "asr"
         )

         contextData.getNleModel()
            ?.setExtra("ep_text_auto_caption_query_info", GsonUtils5.toJson(asrExtra).orEmpty())
      }

      contextData.getPreviewApi()?.getTextParams()?.queryCaptions(
         contextData.panelConfig.panelKey,
         postStickers,
         queryInfo,
         contextData.panelConfig.panelKey
      )

      val text = contextData.getNleModel()?.let { CaptionTextUtil.extractText(it) }.orEmpty()
      contextData.getPreviewApi()?.apply {
         setCaptionText(text)
         setInputText(text)
      }

      adjustAudioVolumes(contextData.getNleModel(), true)
      applyFilterSelection(postStickers, CaptionTag.values().toList(), CaptionState.SHOW_LIST)
   }

   private fun initTextLayoutSize() {
      val canvasHeight = contextData.getPublishEditModel()?.getTextLayoutHeight()
         ?: ScreenUtils.getScreenHeight(parentScene.requireSceneContext())
      val canvasWidth = contextData.getPublishEditModel()?.getTextLayoutWidth()
         ?: ScreenUtils.getScreenWidth(parentScene.requireSceneContext())

      textLayoutHeight = canvasHeight.toInt()
      textLayoutWidth = canvasWidth.toInt()

      if (textLayoutWidth != 0 && textLayoutHeight != 0) return

      val editorSession = contextData.editorSession ?: return
      val model = EditorUtils.getModel(editorSession)

      val screenWidth = ScreenUtils.getScreenWidth(parentScene.requireSceneContext())
      val ratio = model.getCanvasRatio()

      textLayoutWidth = screenWidth
      textLayoutHeight = (screenWidth / ratio).toInt()
   }

   override fun onCreate() {
      super.onCreate()
      initTextLayoutSize()
      bindStickers(contextData.initialStickers)
   }

   fun setHeaderState(state: CaptionState) {
      headerApi.setState(state)
   }

   private fun adjustAudioVolumes(
      model: NLEModel?,
      muteOrRestore: Boolean
   ) {
      if (model != null) {
         val audioTracks = model.getTracks()?.filter { TimelineQueries.isAudioTrack(it) }.orEmpty()

         audioTracks.forEach { track ->
            track.LJIILLIIL().forEach { slot ->
               if (!TextStickerSlotUtils.isAudioVideoValid(slot)) {
                  if (muteOrRestore) {
                     // Remember the original volume before muting so it can be restored later
                     NLESegmentAudio.LJ(slot.LJIJJLI())?.let { audio ->
                        originalVolumes[slot.getUUID()] = audio.LJIJI()
                        audio.LJJIIJZLJL(0.0f)
                     }

                     return@forEach
                  }
               } else if (muteOrRestore) {
                  return@forEach
               }

               NLESegmentAudio.LJ(slot.LJIJJLI())?.let { audio ->
                  originalVolumes[slot.getUUID()]?.let { audio.LJJIIJZLJL(it) }
               }
            }
         }
      }

      contextData.editorSession?.let {
         EditorUtils.refresh(it, false)
      }
   }

   private fun addRecognizedCaptions() {
      if ((currentState() as CaptionFillerWordContentStates).stickerData.isEmpty()) return

      val sourceStickers = stickerModels
         ?.filter { StickerUtils.isValidSticker(it) }
         ?.sortedWith(SortComparator(23))
         ?: emptyList()

      val merged = (currentState() as CaptionFillerWordContentStates).stickerData
         .map { cloneStickerFromData(sourceStickers, it) }
         .filterNotNull()

      contextData.editorSession?.eventSink?.post(merged, "add_recognized_caption", false)

      contextData.getPreviewApi()?.getAllTextStickers()?.let { all ->
         val data = all
            .filter { StickerUtils.isValidSticker(it) }
            .map { StickerDataConverter.toData(it) }
            .filterNotNull()

         if (data.isNotEmpty()) {
            setState(AwS570S0100000_8(data, 520))
         }
      }
   }

   private fun trimFillerSlot(
      track: NLETrack,
      slot: NLETrackSlot,
      fillerStartMicros: Long,
      fillerEndMicros: Long,
      duration: Long,
      isAudio: Boolean,
      allSlots: List<NLETrackSlot>?
   ): Boolean {
      val session = nleSession ?: return false

      if (fillerStartMicros <= slot.getStartTime() && fillerEndMicros >= slot.getEndTime()) {
         // Case 4: the filler covers the whole slot, remove it
         ToolsLog.info(
            LogTag2.defaultTag,
            "fillertrim",
            StringBuilderUtils.build(
               StringBuilderUtils.newBuilder().append("case 4: fillerStartMicros: ").append(fillerStartMicros).append(", fillerEndMicros: ").append(fillerEndMicros).append(", duration: ").append(duration)
                  .append(",slot start time ").append(slot.getStartTime()).append(", slot end time ").append(slot.getEndTime())
                  .append(", slot duration: ").append(slot.getDuration())
            )
         )

         if (TimelineQueries.isMainTrack(track)) {
            val trackEditor = session.getTrackEditor()
            val commitMode = CommitMode.COMMIT
            trackEditor.removeSlot(slot, commitMode, true)
         } else {
            track.LJIL(slot)
         }

         return true
      }

      if (fillerStartMicros >= slot.getStartTime() && fillerEndMicros < slot.getEndTime()) {
         // Case 1: the filler lies inside the slot, split it at the filler end
         ToolsLog.info(
            LogTag2.defaultTag,
            "fillertrim",
            StringBuilderUtils.build(
               StringBuilderUtils.newBuilder().append("case 1: fillerStartMicros: ").append(fillerStartMicros).append(", fillerEndMicros: ").append(fillerEndMicros).append(", duration: ").append(
                  duration
               )
                  .append(",slot start time ").append(slot.getStartTime()).append(", slot end time ").append(slot.getEndTime())
                  .append(", slot duration: ").append(slot.getDuration())
            )
         )

         ClipConverter.trimWithCallback(
            session,
            CommitMode.NONE,
            FillerTrimCallback2(isAudio, slot, this@CaptionFillerWordPanel, duration, allSlots, track),
            slot,
            fillerEndMicros / 1000L,
            false
         )

         return true
      }

      if (fillerEndMicros >= slot.getStartTime() && fillerEndMicros <= slot.getEndTime() && fillerStartMicros < slot.getStartTime()) {
         // Case 2: the filler overlaps the slot start, cut the head
         ToolsLog.info(
            LogTag2.defaultTag,
            "fillertrim",
            StringBuilderUtils.build(
               StringBuilderUtils.newBuilder().append("case 2: fillerStartMicros: ").append(fillerStartMicros).append(", fillerEndMicros: ").append(fillerEndMicros).append(", duration: ").append(duration)
                  .append(",slot start time ").append(slot.getStartTime()).append(", slot end time ").append(slot.getEndTime())
                  .append(", slot duration: ").append(slot.getDuration())
            )
         )

         if (isAudio) {
            session.getTrackEditor().setSlotLayerAndRange(
               slot,
               (fillerEndMicros - slot.getStartTime()) / 1000L,
               (slot.getDuration() - (fillerEndMicros - slot.getStartTime())) / 1000L,
               0,
               CommitMode.NONE
            )
         } else {
            val trackEditor = session.getTrackEditor()
            val commitMode = CommitMode.NONE
            val newDuration = slot.getDuration() - (fillerEndMicros - slot.getStartTime())
            val newStart = fillerEndMicros - slot.getStartTime()
            trackEditor.setSlotRange(slot, newStart, newDuration, commitMode)
         }

         slot.setExtra("is_editorpro_filler_word", "true")

         if (slot.getEndTime() - slot.getStartTime() <= 100000L) {
            if (TimelineQueries.isMainTrack(track)) {
               val trackEditor = session.getTrackEditor()
               val commitMode = CommitMode.COMMIT
               trackEditor.removeSlot(slot, commitMode, true)
            } else {
               track.LJIL(slot)
            }
         }

         return false
      }

      if (fillerStartMicros >= slot.getStartTime() && fillerStartMicros <= slot.getEndTime() && fillerEndMicros >= slot.getEndTime()) {
         // Case 3: the filler overlaps the slot end, cut the tail
         ToolsLog.info(
            LogTag2.defaultTag,
            "fillertrim",
            StringBuilderUtils.build(
               StringBuilderUtils.newBuilder().append("case 3: fillerStartMicros: ").append(fillerStartMicros).append(", fillerEndMicros: ").append(fillerEndMicros).append(", duration: ").append(duration)
                  .append(",slot start time ").append(slot.getStartTime()).append(", slot end time ").append(slot.getEndTime())
                  .append(", slot duration: ").append(slot.getDuration())
            )
         )

         if (isAudio) {
            val segment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI()) ?: return false

            session.getTrackEditor().setSlotLayerAndRange(
               slot,
               segment.LJIJ() / 1000L,
               (slot.getDuration() - (slot.getEndTime() - fillerStartMicros)) / 1000L,
               1,
               CommitMode.NONE
            )
         } else {
            val trackEditor = session.getTrackEditor()
            val commitMode = CommitMode.NONE
            val newDuration = slot.getDuration() - (slot.getEndTime() - fillerStartMicros)
            val newStart = 0L
            trackEditor.setSlotRange(slot, newStart, newDuration, commitMode)
         }

         slot.setExtra("is_editorpro_filler_word", "true")

         if (slot.getEndTime() - slot.getStartTime() <= 100000L) {
            if (TimelineQueries.isMainTrack(track)) {
               val trackEditor = session.getTrackEditor()
               val commitMode = CommitMode.COMMIT
               trackEditor.removeSlot(slot, commitMode, true)
            } else {
               track.LJIL(slot)
            }
         }

         return false
      }

      return false
   }

   private fun openEditCaptionPage(action: ActionMsg?) {
      if (!FillerWordEditGate.isEnabled()) return

      resetPanel()
      val msg = ActionMsg(OperationType2.EDIT_CAPTION.getNameId())
      val deepLink = action ?: msg
      val session = nleSession
      NleEditorFixer.fixEditorFull(
         session?.getTrackEditor()?.getNleEditor(),
         true,
         GsonUtils5.toJson(deepLink),
         false,
         true
      )
   }

   private fun findMatchingSticker(
      stickers: List<TextStickerModel>?,
      text: String,
      range: Pair<Int, Int>
   ): Pair<TextStickerModel, TextStickerModel>? {
      val owner = stickers?.firstOrNull {
         StickerUtils.isValidSticker(it) &&
            it.baseStickerModel.startTime.toInt() <= range.first &&
            range.first <= it.baseStickerModel.endTime.toInt() &&
            it.baseStickerModel.startTime.toInt() <= range.second &&
            range.second <= it.baseStickerModel.endTime.toInt()
      } ?: return null

      val model = contextData.getPreviewApi()?.findStickerById(owner.uuid ?: "") ?: return null

      return if (model.captionModel == null || !model.textStr.contains(text, false)) {
         null
      } else {
         owner to model
      }
   }

   private fun splitOverlappingTracks(
      model: NLEModel?,
      stickers: List<TextStickerModel>?
   ) {
      if (model == null || stickers == null || stickers.isEmpty()) return

      val tracks = model.getTracks().filter { TimelineQueries.isTextStickerTrack(it) }

      tracks.forEach { track ->
         if (track.LJIILLIIL().size <= 1) return@forEach

         var modified = false
         var previous: NLETimeSpaceNode? = null

         track.LJIIZILJ().forEach { slot ->
            val last = previous
            if (last != null && slot.getStartTime() < last.getEndTime()) {
               // Overlapping slot: move it to another text track
               var targetTrack = StickerTrackFinder.findTrackForSlot(
                  model,
                  slot,
                  PublishEditUtils2.isTemplateFlowCombined(contextData.getPublishEditModel())
               )

               if (targetTrack == null) {
                  targetTrack = NLETrack()
                  val existingTextTracks = TimelineQueries.getTextTracks(model)

                  if (targetTrack.getLayer() == 0 && existingTextTracks.isNotEmpty()) {
                     val layerZeroCount = existingTextTracks.count { it.getLayer() == 0 }

                     if (layerZeroCount >= 1) {
                        val emptyTrack = existingTextTracks.firstOrNull { it.LJIILLIIL().isEmpty() }
                        val layer = emptyTrack?.getLayer()
                           ?: ((existingTextTracks.maxOfOrNull { it.getLayer() } ?: 0) + 1)

                        targetTrack.setLayer(layer)
                     }
                  }

                  model.addTrack(targetTrack)
               }

               targetTrack.LIZIZ(slot)
               TimelineQueries.setTrackFlags(targetTrack)
               targetTrack.setExtra("track_type", "sticker")
               targetTrack.setExtra("StickerTrackType", "TEXT")
               targetTrack.LJJI(TrackType.STICKER)
               track.LJIL(slot)
               modified = true
            } else {
               previous = slot
            }
         }

         if (modified) {
            contextData.editorSession?.let {
               EditorUtils.refresh(it, false)
            }
         }
      }
   }

   private fun countFillerAndSilent(): Pair<Int, Int> {
      var fillerCount = 0
      var silentCount = 0

      (currentState() as CaptionFillerWordContentStates).currentFilterWords.forEach { (_, sticker) ->
         if (sticker.filterTag == CaptionTag.SILENT.value) silentCount++

         sticker.words.forEach { word ->
            if (word.tag == CaptionTag.FILLER.value) fillerCount++
         }
      }

      return fillerCount to silentCount
   }

   fun syncRecognizedCaptions() {
      if (stickerModels.isNullOrEmpty()) {
         nleSession?.eventSink?.post(Unit, "clear_caption", false)
         return
      }

      val merged = stickerModels
         ?.let { models ->
            models.filter { StickerUtils.isValidSticker(it) }
               .map(StickerDataConverter::toData)
               .filterNotNull()
         }

      nleSession?.eventSink?.post(merged, "add_recognized_caption", false)

      val previewStickers = contextData.getPreviewApi()?.getAllTextStickers()
      val nleModel = contextData.getNleModel()
      splitOverlappingTracks(nleModel, previewStickers)

      val sorted = previewStickers
         ?.let { models ->
            models.filter { StickerUtils.isValidSticker(it) }
               .map(StickerDataConverter::toData)
               .filterNotNull()
               .sortedWith(SortComparator(20))
         }

      contextData.onFilterWordSelectChanged?.invoke(sorted, false)
   }

   fun refreshPanelLayout() {
      val scene = parentScene
      if (scene is InlineCaptionPanelScene) {
         val view = scene.mView
         if (view != null && !view.isLaidOut()) {
            scene.mView?.let { ViewUtils.setAlpha(it, 0.0f) }
         }

         scene.mView?.let {
            if (it.isLaidOut() && !it.isLayoutRequested()) {
               scene.prepareLayout()
               scene.sheetScene?.hideSheet(true)
            } else {
               it.addOnLayoutChangeListener(LayoutChangeHandler2(scene, 9))
            }
         }
      }

      contextData.bottomBarApi?.setInteractive(true)
      adjustAudioVolumes(contextData.getNleModel(), false)
   }

   fun refreshPanel() {
      val panelKey = contextData.panelConfig.panelKey
      val nleModel = contextData.editorSession?.let { EditorUtils.getModel(it) }

      captionHelper?.let { helper ->
         helper.initialize(
            panelKey,
            nleModel,
            false,
            VideoTemplateGate.isFromTemplate(contextData.getPublishEditModel()),
            PublishEditUtils2.isTemplateFlowDirect(contextData.getPublishEditModel()),
            if (TemplateFlagGateB.isEnabled(contextData.getPublishEditModel())) "big_caption" else null
         )
      }

      setState(AFwS230S0000000_8.`get$arr$`(283))
   }

   fun updateStickerTexts(
      indices: List<Int>,
      tags: List<CaptionTag>,
      applyTextUpdate: Boolean,
      hideTextWhenEmpty: Boolean
   ) {
      val previewApi = contextData.getPreviewApi() ?: return

      indices.forEach { index ->
         val modelData = (currentState() as CaptionFillerWordContentStates).stickerData.getOrNull(index)
            ?: return@forEach
         val stickerModel = previewApi.findStickerById(modelData.placeholderSlotId ?: "") ?: return

         if (applyTextUpdate) {
            val selectedWord = modelData.words.firstOrNull()
            val remainingWords = ArrayList(stickerModel.words)
            ListMutations.removeMatching(remainingWords, AwS570S0100000_8(selectedWord, 521))

            val mergedText = remainingWords.joinToString(
               "",
               transform = AFwS230S0000000_8.`get$arr$`(282) as (Word) -> CharSequence
            )

            val shouldHide = mergedText.isBlank() && stickerModel.isVERenderSticker()
            if (shouldHide) {
               contextData.getSubtitleApi()?.updateSticker(
                  stickerModel.copy(
                     baseStickerModel = stickerModel.baseStickerModel,
                     uuid = stickerModel.uuid,
                     richContent = stickerModel.richContent,
                     textStr = stickerModel.textStr,
                     textStrWithLineBreak = stickerModel.textStrWithLineBreak,
                     mode = stickerModel.mode,
                     color = stickerModel.color,
                     align = stickerModel.align,
                     lineSpacingExtra = stickerModel.lineSpacingExtra,
                     fontModel = stickerModel.fontModel,
                     editable = stickerModel.editable,
                     clickable = stickerModel.clickable,
                     enableGesture = stickerModel.enableGesture,
                     visible = stickerModel.visible,
                     enable = false,
                     ttsModel = stickerModel.ttsModel,
                     textStickerInfo = stickerModel.textStickerInfo,
                     captionModel = stickerModel.captionModel,
                     guideType = stickerModel.guideType,
                     mobModel = stickerModel.mobModel,
                     hint = stickerModel.hint,
                     words = stickerModel.words,
                     filterTag = stickerModel.filterTag,
                     filterSelected = stickerModel.filterSelected,
                     cacheWords = stickerModel.cacheWords,
                     clipStart = stickerModel.clipStart,
                     clipEnd = stickerModel.clipEnd,
                     sourceType = stickerModel.sourceType,
                     textMotionModel = stickerModel.textMotionModel,
                     textTemplateModel = stickerModel.textTemplateModel,
                     isManualEdited = stickerModel.isManualEdited,
                     mentionList = stickerModel.mentionList,
                     hashtagList = stickerModel.hashtagList,
                     isDMTextSticker = stickerModel.isDMTextSticker,
                     wasGuide = stickerModel.wasGuide,
                     captionTemplateModel = stickerModel.captionTemplateModel,
                     textStyle = stickerModel.textStyle,
                     textEventTracking = stickerModel.textEventTracking,
                     editViewUIState = stickerModel.editViewUIState,
                     businessSource = stickerModel.businessSource,
                     streakTextStyleModel = stickerModel.streakTextStyleModel,
                     autoLineBreak = stickerModel.autoLineBreak,
                     forceEffectRender = stickerModel.forceEffectRender,
                     canvasWHFixed = stickerModel.canvasWHFixed,
                     autoAdaptCanvas = stickerModel.autoAdaptCanvas,
                     autoAdaptDpi = stickerModel.autoAdaptDpi,
                     fixedFontSize = stickerModel.fixedFontSize,
                     compatModel = stickerModel.compatModel
                  ),
                  CommitMode.COMMIT
               )
            } else {
               val formatted = previewApi.formatFontText(
                  mergedText,
                  stickerModel.fontModel,
                  contextData.textPaint,
                  parentScene.getSceneContext()
               )

               contextData.getSubtitleApi()?.updateSticker(
                  stickerModel.copy(
                     baseStickerModel = stickerModel.baseStickerModel,
                     uuid = stickerModel.uuid,
                     richContent = stickerModel.richContent,
                     textStr = mergedText,
                     textStrWithLineBreak = formatted,
                     mode = stickerModel.mode,
                     color = stickerModel.color,
                     align = stickerModel.align,
                     lineSpacingExtra = stickerModel.lineSpacingExtra,
                     fontModel = stickerModel.fontModel,
                     editable = stickerModel.editable,
                     clickable = stickerModel.clickable,
                     enableGesture = stickerModel.enableGesture,
                     visible = stickerModel.visible,
                     enable = stickerModel.enable,
                     ttsModel = stickerModel.ttsModel,
                     textStickerInfo = stickerModel.textStickerInfo,
                     captionModel = stickerModel.captionModel,
                     guideType = stickerModel.guideType,
                     mobModel = stickerModel.mobModel,
                     hint = stickerModel.hint,
                     words = stickerModel.words,
                     filterTag = stickerModel.filterTag,
                     filterSelected = stickerModel.filterSelected,
                     cacheWords = stickerModel.cacheWords,
                     clipStart = stickerModel.clipStart,
                     clipEnd = stickerModel.clipEnd,
                     sourceType = stickerModel.sourceType,
                     textMotionModel = stickerModel.textMotionModel,
                     textTemplateModel = stickerModel.textTemplateModel,
                     isManualEdited = stickerModel.isManualEdited,
                     mentionList = stickerModel.mentionList,
                     hashtagList = stickerModel.hashtagList,
                     isDMTextSticker = stickerModel.isDMTextSticker,
                     wasGuide = stickerModel.wasGuide,
                     captionTemplateModel = stickerModel.captionTemplateModel,
                     textStyle = stickerModel.textStyle,
                     textEventTracking = stickerModel.textEventTracking,
                     editViewUIState = stickerModel.editViewUIState,
                     businessSource = stickerModel.businessSource,
                     streakTextStyleModel = stickerModel.streakTextStyleModel,
                     autoLineBreak = stickerModel.autoLineBreak,
                     forceEffectRender = stickerModel.forceEffectRender,
                     canvasWHFixed = stickerModel.canvasWHFixed,
                     autoAdaptCanvas = stickerModel.autoAdaptCanvas,
                     autoAdaptDpi = stickerModel.autoAdaptDpi,
                     fixedFontSize = stickerModel.fixedFontSize,
                     compatModel = stickerModel.compatModel
                  ),
                  CommitMode.COMMIT
               )
            }
         } else if (!stickerModel.enable) {
            contextData.getSubtitleApi()?.updateSticker(
               stickerModel.copy(
                  baseStickerModel = stickerModel.baseStickerModel,
                  uuid = stickerModel.uuid,
                  richContent = stickerModel.richContent,
                  textStr = stickerModel.textStr,
                  textStrWithLineBreak = stickerModel.textStrWithLineBreak,
                  mode = stickerModel.mode,
                  color = stickerModel.color,
                  align = stickerModel.align,
                  lineSpacingExtra = stickerModel.lineSpacingExtra,
                  fontModel = stickerModel.fontModel,
                  editable = stickerModel.editable,
                  clickable = stickerModel.clickable,
                  enableGesture = stickerModel.enableGesture,
                  visible = stickerModel.visible,
                  enable = true,
                  ttsModel = stickerModel.ttsModel,
                  textStickerInfo = stickerModel.textStickerInfo,
                  captionModel = stickerModel.captionModel,
                  guideType = stickerModel.guideType,
                  mobModel = stickerModel.mobModel,
                  hint = stickerModel.hint,
                  words = stickerModel.words,
                  filterTag = stickerModel.filterTag,
                  filterSelected = stickerModel.filterSelected,
                  cacheWords = stickerModel.cacheWords,
                  clipStart = stickerModel.clipStart,
                  clipEnd = stickerModel.clipEnd,
                  sourceType = stickerModel.sourceType,
                  textMotionModel = stickerModel.textMotionModel,
                  textTemplateModel = stickerModel.textTemplateModel,
                  isManualEdited = stickerModel.isManualEdited,
                  mentionList = stickerModel.mentionList,
                  hashtagList = stickerModel.hashtagList,
                  isDMTextSticker = stickerModel.isDMTextSticker,
                  wasGuide = stickerModel.wasGuide,
                  captionTemplateModel = stickerModel.captionTemplateModel,
                  textStyle = stickerModel.textStyle,
                  textEventTracking = stickerModel.textEventTracking,
                  editViewUIState = stickerModel.editViewUIState,
                  businessSource = stickerModel.businessSource,
                  streakTextStyleModel = stickerModel.streakTextStyleModel,
                  autoLineBreak = stickerModel.autoLineBreak,
                  forceEffectRender = stickerModel.forceEffectRender,
                  canvasWHFixed = stickerModel.canvasWHFixed,
                  autoAdaptCanvas = stickerModel.autoAdaptCanvas,
                  autoAdaptDpi = stickerModel.autoAdaptDpi,
                  fixedFontSize = stickerModel.fixedFontSize,
                  compatModel = stickerModel.compatModel
               ),
               CommitMode.COMMIT
            )
         } else {
            val rawText = modelData.textStr.orEmpty()
            val formatted = previewApi.formatFontText(
               rawText,
               stickerModel.fontModel,
               contextData.textPaint,
               parentScene.getSceneContext()
            )

            contextData.getSubtitleApi()?.updateSticker(
               stickerModel.copy(
                  baseStickerModel = stickerModel.baseStickerModel,
                  uuid = stickerModel.uuid,
                  richContent = stickerModel.richContent,
                  textStr = modelData.textStr.orEmpty(),
                  textStrWithLineBreak = formatted.orEmpty(),
                  mode = stickerModel.mode,
                  color = stickerModel.color,
                  align = stickerModel.align,
                  lineSpacingExtra = stickerModel.lineSpacingExtra,
                  fontModel = stickerModel.fontModel,
                  editable = stickerModel.editable,
                  clickable = stickerModel.clickable,
                  enableGesture = stickerModel.enableGesture,
                  visible = stickerModel.visible,
                  enable = stickerModel.enable,
                  ttsModel = stickerModel.ttsModel,
                  textStickerInfo = stickerModel.textStickerInfo,
                  captionModel = stickerModel.captionModel,
                  guideType = stickerModel.guideType,
                  mobModel = stickerModel.mobModel,
                  hint = stickerModel.hint,
                  words = stickerModel.words,
                  filterTag = stickerModel.filterTag,
                  filterSelected = stickerModel.filterSelected,
                  cacheWords = stickerModel.cacheWords,
                  clipStart = stickerModel.clipStart,
                  clipEnd = stickerModel.clipEnd,
                  sourceType = stickerModel.sourceType,
                  textMotionModel = stickerModel.textMotionModel,
                  textTemplateModel = stickerModel.textTemplateModel,
                  isManualEdited = stickerModel.isManualEdited,
                  mentionList = stickerModel.mentionList,
                  hashtagList = stickerModel.hashtagList,
                  isDMTextSticker = stickerModel.isDMTextSticker,
                  wasGuide = stickerModel.wasGuide,
                  captionTemplateModel = stickerModel.captionTemplateModel,
                  textStyle = stickerModel.textStyle,
                  textEventTracking = stickerModel.textEventTracking,
                  editViewUIState = stickerModel.editViewUIState,
                  businessSource = stickerModel.businessSource,
                  streakTextStyleModel = stickerModel.streakTextStyleModel,
                  autoLineBreak = stickerModel.autoLineBreak,
                  forceEffectRender = stickerModel.forceEffectRender,
                  canvasWHFixed = stickerModel.canvasWHFixed,
                  autoAdaptCanvas = stickerModel.autoAdaptCanvas,
                  autoAdaptDpi = stickerModel.autoAdaptDpi,
                  fixedFontSize = stickerModel.fixedFontSize,
                  compatModel = stickerModel.compatModel
               ),
               CommitMode.COMMIT
            )
         }
      }
   }

   fun removeFillerWords(stickers: List<TextStickerData>) {
      setState(AFwS230S0000000_8.`get$arr$`(279))
      if (stickers.isEmpty()) return

      val startRealtime = SystemClock.elapsedRealtime()
      val session = contextData.editorSession ?: return
      val model = EditorUtils.getModel(session)

      val selected = stickers.filter { it.filterSelected }
      val removableWords = selected
         .flatMap { sticker ->
            sticker.words.filter { TextStickerSlotUtils.containsTagValue(it.tag, CaptionTag.values().asList()) }
         }

      val removableStickers = stickers
         .filter {
            it.filterSelected &&
               TextStickerSlotUtils.containsTagValue(
                  it.filterTag,
                  (currentState() as CaptionFillerWordContentStates).selectedFilters
               )
         }

      val denseTargets = removableWords.map { it.startTime.toInt() to it.endTime.toInt() } +
         removableStickers.map { it.startTime to it.endTime }

      val sortedTargets = denseTargets.sortedWith(SortComparator(15))
      if (sortedTargets.isEmpty()) return

      val recognizedStickers = stickerModels
      if (recognizedStickers != null) {
         val currentRecognizedStickers = recognizedStickers
            .filter { StickerUtils.isValidSticker(it) }
            .map(StickerDataConverter::toData)
            .filterNotNull()
         nleSession?.eventSink?.post(currentRecognizedStickers, "add_recognized_caption", false)
      } else {
         nleSession?.eventSink?.post(Unit, "clear_caption", false)
      }

      val liveTextStickers = contextData.getPreviewApi()?.getAllTextStickers()
      val updatedWords = removableWords.sortedWith(SortComparator(16))

      updatedWords.forEach { removableWord ->
         val wordRange = removableWord.startTime.toInt() to removableWord.endTime.toInt()
         val matched = findMatchingSticker(liveTextStickers, removableWord.text, wordRange)
            ?: return@forEach

         val (ownerSticker, baseSticker) = matched
         var modifiedStr = baseSticker.textStr
         val editableWords = ArrayList(baseSticker.cacheWords)

         // First cached word starting within 5 ms of the filler start
         val prefix = editableWords.firstOrNull { w ->
            val shiftedStart = (w.startTime + StickerIdHelper.getStartOffset(ownerSticker)).toInt()
            removableWord.startTime - 5 <= shiftedStart &&
               shiftedStart <= removableWord.startTime + 5 &&
               w.endTime > w.startTime
         }

         // First cached word ending within 5 ms of the filler end, else the word before the first one after it
         val suffix = editableWords.firstOrNull { w ->
            val shiftedEnd = (w.endTime + StickerIdHelper.getStartOffset(ownerSticker)).toInt()
            removableWord.endTime - 5 <= shiftedEnd &&
               shiftedEnd <= removableWord.endTime + 5 &&
               w.endTime > w.startTime
         } ?: editableWords.firstOrNull { w ->
            (w.startTime + StickerIdHelper.getStartOffset(ownerSticker)).toInt() >= removableWord.endTime &&
               w.endTime > w.startTime
         }?.let { editableWords.getOrNull(editableWords.indexOf(it) - 1) }

         if (prefix != null && suffix != null) {
            val start = editableWords.indexOf(prefix)
            var end = editableWords.indexOf(suffix)

            if (start <= end) {
               val removedText = if (start == end) {
                  prefix.text
               } else {
                  editableWords.subList(start, end + 1).joinToString(
                     "",
                     transform = AFwS230S0000000_8.`get$arr$`(281) as (Word) -> CharSequence
                  )
               }

               if (removedText.trim().contains(removableWord.text, false)) {
                  end++
                  val sep = editableWords.getOrNull(end)
                  if (sep?.text == " ") {
                     end++
                  }
                  editableWords.subList(start, end).clear()

                  modifiedStr = editableWords.joinToString(
                     "",
                     transform = AFwS230S0000000_8.`get$arr$`(280) as (Word) -> CharSequence
                  )
               }
            }
         }

         val previewApi = contextData.getPreviewApi()
         val remainingText = if (contextData.editorSession != null && previewApi != null) {
            previewApi.formatFontText(
               modifiedStr,
               baseSticker.fontModel,
               contextData.textPaint,
               parentScene.getSceneContext()
            )
         } else null

         val newStartTime = baseSticker.baseStickerModel.startTime + (removableWord.endTime - removableWord.startTime)
         val clipEndMicros = TimeUtils2.toMicros(baseSticker.baseStickerModel.endTime.toInt())

         val updated = baseSticker.copy(
            baseStickerModel = baseSticker.baseStickerModel.copy(startTime = newStartTime),
            uuid = baseSticker.uuid,
            richContent = baseSticker.richContent,
            textStr = modifiedStr,
            textStrWithLineBreak = remainingText ?: modifiedStr,
            mode = baseSticker.mode,
            color = baseSticker.color,
            align = baseSticker.align,
            lineSpacingExtra = baseSticker.lineSpacingExtra,
            fontModel = baseSticker.fontModel,
            editable = baseSticker.editable,
            clickable = baseSticker.clickable,
            enableGesture = baseSticker.enableGesture,
            visible = baseSticker.visible,
            enable = baseSticker.enable,
            ttsModel = baseSticker.ttsModel,
            textStickerInfo = baseSticker.textStickerInfo,
            captionModel = baseSticker.captionModel,
            guideType = baseSticker.guideType,
            mobModel = baseSticker.mobModel,
            hint = baseSticker.hint,
            words = baseSticker.words,
            filterTag = baseSticker.filterTag,
            filterSelected = baseSticker.filterSelected,
            cacheWords = baseSticker.cacheWords,
            clipStart = 0L,
            clipEnd = clipEndMicros,
            sourceType = baseSticker.sourceType,
            textMotionModel = baseSticker.textMotionModel,
            textTemplateModel = baseSticker.textTemplateModel,
            isManualEdited = baseSticker.isManualEdited,
            mentionList = baseSticker.mentionList,
            hashtagList = baseSticker.hashtagList,
            isDMTextSticker = baseSticker.isDMTextSticker,
            wasGuide = baseSticker.wasGuide,
            captionTemplateModel = baseSticker.captionTemplateModel,
            textStyle = baseSticker.textStyle,
            textEventTracking = baseSticker.textEventTracking,
            editViewUIState = baseSticker.editViewUIState,
            businessSource = baseSticker.businessSource,
            streakTextStyleModel = baseSticker.streakTextStyleModel,
            autoLineBreak = baseSticker.autoLineBreak,
            forceEffectRender = baseSticker.forceEffectRender,
            canvasWHFixed = baseSticker.canvasWHFixed,
            autoAdaptCanvas = baseSticker.autoAdaptCanvas,
            autoAdaptDpi = baseSticker.autoAdaptDpi,
            fixedFontSize = baseSticker.fixedFontSize,
            compatModel = baseSticker.compatModel
         )

         contextData.getPreviewApi()?.addSticker(updated, false)
      }

      nleSession?.let {
         EditorUtils.refresh(it, false)
      }

      val trackList = model.getTracks()
         .filter { track ->
            val extra = track.getExtra("AudioTrackType")
            (TimelineQueries.isMainTrack(track) && !track.LJIIJJI()) ||
               (
                  TimelineQueries.isAudioRecordTrack(track) &&
                     (extra == "AUDIO_RECORD" || extra == "ORIGIN")
                  )
         }

      trackList.forEach { track ->
         track.LJIILLIIL().forEach { slot ->
            val allSlots: ArrayList<NLETrackSlot> = ArrayList()
            allSlots.add(slot)

            sortedTargets.forEach { (fillerStartTime, fillerEndTime) ->
               val fillerStartMicros = TimeUtils2.toMicros(fillerStartTime)
               val fillerEndMicros = TimeUtils2.toMicros(fillerEndTime)
               trimFillerSlot(
                  track = track,
                  slot = slot,
                  fillerStartMicros = fillerStartMicros,
                  fillerEndMicros = fillerEndMicros,
                  duration = fillerEndMicros - fillerStartMicros,
                  isAudio = false,
                  allSlots = allSlots
               )
            }

            allSlots.forEach {
               if (!it.hasEndTime()) it.setEndTime(it.getStartTime() + it.getDuration())
            }

            allSlots.sortWith(SortComparator(17))

            // Close the gaps left between consecutive slots
            allSlots.forEachIndexed { index, current ->
               val nextOrNull = allSlots.getOrNull(index + 1)

               if (nextOrNull != null && nextOrNull.getStartTime() > current.getEndTime()) {
                  val gap = nextOrNull.getStartTime() - current.getEndTime()
                  nextOrNull.setStartTime(nextOrNull.getStartTime() - gap)
                  nextOrNull.setEndTime(nextOrNull.getEndTime() - gap)
               }
            }
         }
      }

      trackList.forEach { model.removeTrack(it) }

      sortedTargets.forEach { (fillerStartTime, fillerEndTime) ->
         val fillerStartMicros = TimeUtils2.toMicros(fillerStartTime)
         val fillerEndMicros = TimeUtils2.toMicros(fillerEndTime)

         model.getTracks()
            ?.filter { TimelineQueries.isMainTrack(it) && it.LJIIJJI() }
            ?.any { track ->
               track.LJIILLIIL()
                  .sortedWith(SortComparator(18))
                  .any { slot ->
                     trimFillerSlot(
                        track = track,
                        slot = slot,
                        fillerStartMicros = fillerStartMicros,
                        fillerEndMicros = fillerEndMicros,
                        duration = fillerEndMicros - fillerStartMicros,
                        isAudio = true,
                        allSlots = null
                     )
                  }
            }
      }

      nleSession?.let { editorSession ->
         val nleModel = EditorUtils.getModel(editorSession)
         OriginTrackLocator.findOriginTrack(model)?.let { originTrack ->
            originTrack.LJIILLIIL().forEach { slot ->
               if (slot.getEndTime() - slot.getStartTime() <= 100_000L) {
                  originTrack.LJIL(slot)
               }
            }
         }
         TrackAligner.alignOriginTrackIfNeeded(nleModel)
      }

      trackList.forEach { model.addTrack(it) }

      nleSession?.getPrimaryTrack()?.LJJIII()
      nleSession?.getTrackEditor()?.getNleEditor()?.LIZJ()

      nleSession?.let { editorSession ->
         val nleModel = EditorUtils.getModel(editorSession)
         OriginTrackLocator.findOriginTrack(model)?.let { originTrack ->
            originTrack.LJIILLIIL().forEach { slot ->
               if (slot.getEndTime() - slot.getStartTime() <= 100_000L) {
                  originTrack.LJIL(slot)
               }
            }
         }
         TrackAligner.alignOriginTrackIfNeeded(nleModel)
      }

      adjustAudioVolumes(contextData.getNleModel(), false)
      openEditCaptionPage(null)
      refreshPanelLayout()

      val updatedTextStickers = contextData.getPreviewApi()?.getAllTextStickers()
      splitOverlappingTracks(contextData.getNleModel(), updatedTextStickers)

      val stickerData = updatedTextStickers
         ?.filter { StickerUtils.isValidSticker(it) }
         ?.map(StickerDataConverter::toData)

      contextData.onFilterWordSelectChanged?.invoke(stickerData, true)

      contextData.getPublishEditModel()?.let { publishEdit ->
         val (fillerCount, silentCount) = countFillerAndSilent()
         val languageCode = publishEdit.creativeModel.inlineCaptionModel?.selectLanguageCode.orEmpty()

         val payload = VideoEditPageUtils.buildEditorProEvent(1, publishEdit, languageCode)
         payload.putInt(fillerCount, "filler_words_cnt")
         payload.putInt(silentCount, "pause_cnt")
         payload.putLong(SystemClock.elapsedRealtime() - startRealtime, "load_time")
         EventLogger13.trackEventAll("remove_filler_words_end", payload.params)

         trackPanelAction("confirm")
         publishEdit.getEditorProModel()?.setEditorProRemoveFillerWords(true)
      }

      contextData.getPublishEditModel()?.getEditorProModel()?.let { editorProModel ->
         editorProModel.setRemoveFillerWordsClips(0)

         model.getTracks()
            ?.filter {
               TimelineQueries.isMainTrack(it) ||
                  (TimelineQueries.isAudioRecordTrack(it) && it.getExtra("AudioTrackType") == "AUDIO_RECORD")
            }
            ?.forEach { track ->
               track.LJIILLIIL().sortedWith(SortComparator(19)).forEach {
                  if (it.hasExtra("is_editorpro_filler_word") && it.getExtra("is_editorpro_filler_word").toBoolean()) {
                     editorProModel.setRemoveFillerWordsClips(editorProModel.getRemoveFillerWordsClips() + 1)
                  }
               }
            }
      }

      ToolsLog.info(LogTag2.defaultTag, "CaptionFillerWordContentComponent", "filter confirm clicked")
   }

   private fun cloneStickerFromData(
      existing: List<TextStickerModel>,
      newData: TextStickerData
   ): TextStickerData? {
      // Pick the first sticker overlapping or following the new caption; falls back to the last one
      var matched: TextStickerModel? = null
      for (candidate in existing) {
         matched = candidate
         val slotStart = StickerIdHelper.getStartOffset(candidate)
         val slotEnd = candidate.baseStickerModel.endTime
         val dataStart = newData.startTime.toFloat()

         if ((slotStart <= dataStart && dataStart <= slotEnd) || newData.startTime < slotStart) break
      }
      val modelX = matched ?: return newData

      val converted = StickerDataConverter.fromData(
         newData,
         true,
         modelX.baseStickerModel.containerWidth / 2 to modelX.baseStickerModel.containerHeight / 2
      )

      val textStyle = modelX.textStyle?.copy()
      val fontModel = modelX.fontModel.copy()
      val textMotionModel = modelX.textMotionModel.copy()
      val captionTemplateModel = modelX.captionTemplateModel.copy()

      val styled = converted.copy(
         baseStickerModel = modelX.baseStickerModel.copy(
            id = converted.baseStickerModel.id,
            startTime = converted.baseStickerModel.startTime,
            endTime = converted.baseStickerModel.endTime,
            uiStartTime = converted.baseStickerModel.startTime,
            uiEndTime = converted.baseStickerModel.endTime,
            visible = converted.baseStickerModel.visible
         ),
         mode = modelX.mode,
         color = modelX.color,
         align = modelX.align,
         fontModel = fontModel,
         textMotionModel = textMotionModel,
         captionTemplateModel = captionTemplateModel,
         textStyle = textStyle
      )

      return StickerDataConverter.toData(
         styled.copy(
            baseStickerModel = converted.baseStickerModel.copy(
               translateX = modelX.baseStickerModel.translateX,
               translateY = modelX.baseStickerModel.translateY,
               scale = modelX.baseStickerModel.scale,
               rotation = modelX.baseStickerModel.rotation
            )
         )
      )
   }

   override fun getDiContainer(): DiContainer = diContainer

   override fun getApiComponent(): CaptionApi = presenter

   override fun getEventProvider() = events

   override fun getStateProvider() = state

   companion object
}
