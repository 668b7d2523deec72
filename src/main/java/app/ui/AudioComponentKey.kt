/*
 * Implements StickerEditContract by forwarding each call to optional sticker backends taken from
 * the DI container. Two predicates on editModel, checked again on every call, pick the route.
 * isPhotoCreationNotNow chooses between the multi-photo backend and the normal backend.
 * useTextNewEngine chooses between the new-engine components (StickerComponent, StickerPanelView2)
 * and the legacy TextStickerController. Most mutations go to the legacy controller and also to the
 * backend chosen by getActiveStickerApi. A missing backend makes its call a no-op, and queries
 * then return false, null, the screen size or EmptyList2.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.text.TextWatcher
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

/**
 * Keeps no mutable state of its own besides its delegated dependencies, so the mode can change
 * between calls and each method follows the current editModel.
 */
class AudioComponentKey(override val diContainer: DiContainer) : BaseComponent2(),
    StickerEditContract, DiContainerOwner {

    /**
     * The legacy controller; a null result turns every call on it into a no-op instead of a
     * failure, and most methods call it in both modes.
     */
    private val textStickerApi: TextStickerController? by DiInjection.resolveOptional(
        diContainer,
        TextStickerController::class.java,
        null
    )

    /**
     * Resolved through LazyFactory2 on first access; this is the active backend whenever
     * isPhotoCreationNotNow is false.
     */
    private val normalStickerApi: TextStickerApi? by LazyFactory2.create {
        diContainer.resolveOptional(
            TextStickerApi::class.java
        )
    }

    /**
     * New-engine source of text state, editing flag and cursor range outside multi-photo mode;
     * updateTextMotion also sends sticker updates here in both modes.
     */
    private val infiniStickerApi: StickerPanelView2? by DiInjection.resolveOptional(
        diContainer,
        StickerPanelView2::class.java,
        null
    )

    /**
     * Looked up with the same TextStickerApi type as normalStickerApi; getActiveStickerApi returns
     * it when isPhotoCreationNotNow is true.
     */
    private val multiPhotoStickerApi: TextStickerApi? by LazyFactory2.create {
        diContainer.resolveOptional(
            TextStickerApi::class.java
        )
    }

    /**
     * New-engine source of text state, editing flag and cursor range when isPhotoCreationNotNow is
     * true.
     */
    private val itemStickerNewEngineApiInMultiPhotoMode: StickerComponent? by DiInjection.resolveOptional(
        diContainer,
        StickerComponent::class.java,
        null
    )

    /**
     * The only required dependency; every mode decision in this class reads it.
     */
    private val editModel: VideoPublishEditModel by DiInjection.resolveRequired(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )

    /**
     * The watcher goes to the legacy controller and to the mode's backend, so it can be notified
     * by both.
     */
    override fun addTextWatcher(watcher: TextWatcher) {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            textStickerApi?.addTextWatcher(watcher)
            multiPhotoStickerApi?.addTextWatcher(watcher)
        } else {
            textStickerApi?.addTextWatcher(watcher)
            normalStickerApi?.addTextWatcher(watcher)
        }
    }

    /**
     * Clears speakerID on every legacy item's data before the legacy reset, then removes the text
     * stickers from the active backend's session panel.
     */
    override fun resetTextStickers() {
        textStickerApi?.apply {
            textStickerItems().forEach {
                it.data?.let { d ->
                    d.speakerID = null
                }
            }
            resetTextStickers()
        }

        getActiveStickerApi()?.let { apiWrapper ->
            apiWrapper.editSessionState()?.let { sessionState ->
                val stickerPanel = sessionState.stickerPanel ?: return@let
                // The as? cast maps non-text entries to null, and filterNotNull below drops them,
                // so only TextStickerModel items are removed.
                val textStickers = stickerPanel
                    .getStickers(StickerType4.TEXT)
                    ?.map { it as? TextStickerModel }
                    ?: return@let

                textStickers.filterNotNull().forEach { textSticker ->
                    sessionState.removeTextSticker(textSticker)
                }
            }
        }
    }

    /**
     * The highlight is cleared on the legacy controller in both modes, but only the multi-photo
     * branch forwards the predicate; the normal branch passes null.
     */
    override fun removeStickers(
        highlightState: HighlightState2,
        function: (StickerModel) -> Boolean
    ) {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            textStickerApi?.clearHighlight(highlightState)
            multiPhotoStickerApi?.removeStickers(highlightState, function)
        } else {
            textStickerApi?.clearHighlight(highlightState)
            normalStickerApi?.removeStickers(highlightState, null)
        }
    }

    /**
     * New engine plus multi-photo reads the item component, new engine alone reads
     * infiniStickerApi, and legacy reads textInfo; the result is null when the chosen source is
     * absent.
     */
    override fun getTextInfo(): GestureHelper2? {
        return if (PublishEditUtils2.useTextNewEngine(editModel)) {
            if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
                itemStickerNewEngineApiInMultiPhotoMode?.getTextState()
            } else {
                infiniStickerApi?.getTextState()
            }
        } else {
            textStickerApi?.textInfo
        }
    }

    /**
     * The index goes to the legacy controller and to the active backend, whichever of them exist.
     */
    override fun setTextIndex(index: Int) {
        textStickerApi?.setTextIndex(index)
        getActiveStickerApi()?.setTextIndex(index)
    }

    /**
     * Same three-way choice as getTextInfo; an absent source counts as not editing.
     */
    override fun isEditingEnabled(): Boolean {
        return if (PublishEditUtils2.useTextNewEngine(editModel)) {
            if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
                itemStickerNewEngineApiInMultiPhotoMode?.isEditing() ?: false
            } else {
                infiniStickerApi?.isEditing ?: false
            }
        } else {
            textStickerApi?.isEditingEnabled() ?: false
        }
    }

    /**
     * Ignores the engine flag. normalStickerApi is consulted in both modes, and the result is true
     * if either consulted backend reports text.
     */
    override fun hasTextStickers(): Boolean {
        return if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            normalStickerApi?.hasTextStickers() == true || multiPhotoStickerApi?.hasTextStickers() == true
        } else {
            normalStickerApi?.hasTextStickers() == true || textStickerApi?.hasTextStickers() == true
        }
    }

    /**
     * On the new engine the point is the TEXT component's canvas size. Any null falls back to
     * Point(screenWidth, screenHeight), e.g. Point(1080, 2340) on a 1080x2340 screen.
     */
    override fun getEditCenterPoint(): Point {
        return if (PublishEditUtils2.useTextNewEngine(editModel)) {
            if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
                // The as TextStickerView7? cast lets null through but throws ClassCastException
                // for a non-null component of another type.
                itemStickerNewEngineApiInMultiPhotoMode?.let { component ->
                    component.getComponent(StickerType4.TEXT) as TextStickerView7?
                }?.let { textComponent ->
                    textComponent.getCanvasSize()
                }
            } else {
                infiniStickerApi?.let { component ->
                    component.getComponent(StickerType4.TEXT) as TextStickerView7?
                }?.let { textComponent ->
                    textComponent.getCanvasSize()
                }
            }
        } else {
            textStickerApi?.getEditCenterPoint()
        } ?: Point(ScreenUtils5.screenWidth(), ScreenUtils5.screenHeight())
    }

    /**
     * Resets legacy editing and dismisses the guide shown by the active backend, if there is one.
     */
    override fun resetStickerEditing() {
        textStickerApi?.resetStickerEditing()
        getActiveStickerApi()?.let { wrapper ->
            wrapper.guidePresenter()?.dismissGuide()
        }
    }

    /**
     * No-op in multi-photo mode.
     */
    override fun resetStickerState() {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            return
        }
        textStickerApi?.resetStickerState()
        infiniStickerApi?.clearSelection()
    }

    /**
     * Info stickers go only to the legacy controller.
     */
    override fun addInfoSticker(model: InfoStickerModel) {
        textStickerApi?.addInfoSticker(model)
    }

    /**
     * The refresh flag reaches only the legacy controller; the active backend always gets true and
     * an empty completion callback.
     */
    override fun updateTextSticker(data: TextStickerData, refresh: Boolean) {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            textStickerApi?.updateTextSticker(data, refresh)
            multiPhotoStickerApi?.updateTextStickerData(data, true) {

            }
        } else {
            textStickerApi?.updateTextSticker(data, refresh)
            normalStickerApi?.updateTextStickerData(data, true) {

            }
        }
    }

    /**
     * The panel list is null when any link in the chain is missing; isNullOrEmpty then
     * short-circuits the any() check.
     */
    override fun hasAnimatedText(): Boolean {
        val activeStickersResult = getActiveStickerApi()?.editSessionState()
            ?.stickerPanel
            ?.getStickers(StickerType4.TEXT)

        // && binds tighter than ||, so the legacy hasAnimatedText check runs whenever the panel
        // has no matching sticker.
        return !activeStickersResult.isNullOrEmpty() && activeStickersResult.any {
            it is TextStickerModel && StickerUtils.hasEditableText(it)
        } || textStickerApi?.hasAnimatedText() == true
    }

    /**
     * The legacy engine returns the controller's size. The new engine uses the cursor range pair
     * as the size, e.g. (720, 1280) becomes (720f, 1280f), and a missing range gives the screen
     * size.
     */
    override fun getCanvasSize(context: Context): Pair<Float, Float> {
        val defaultSize = Pair(ScreenUtils5.screenWidth().toFloat(), ScreenUtils5.screenHeight().toFloat())
        if (!PublishEditUtils2.useTextNewEngine(editModel)) {
            return textStickerApi?.getCanvasSize(context) ?: defaultSize
        }

        val cursorRange = if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            itemStickerNewEngineApiInMultiPhotoMode?.getCursorRange()
        } else {
            infiniStickerApi?.getCursorRange()
        } ?: return defaultSize

        return Pair(cursorRange.first.toFloat(), cursorRange.second.toFloat())
    }

    /**
     * Returns this object; getApiComponent relies on this to expose the class as a
     * ComponentMarker.
     */
    fun asTextStickerApi(): StickerEditContract {
        return this
    }

    /**
     * New engine reads the status from the mode's backend; legacy reads the controller's editable
     * LiveData.
     */
    override fun getEditableStatus(): LiveDataSourceAdapter<Boolean>? {
        return if (PublishEditUtils2.useTextNewEngine(editModel)) {
            if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
                multiPhotoStickerApi?.getEditableStatus()
            } else {
                normalStickerApi?.getEditableStatus()
            }
        } else {
            textStickerApi?.editableStatusLiveData()
        }
    }

    /**
     * Multi-photo converts every text sticker; normal mode drops stickers that isNonCaption flags
     * or that carry a captionModel; legacy keeps inline captions only. A null chain gives
     * EmptyList2.
     */
    override fun getTextStickerData(): List<TextStickerData> {
        return if (PublishEditUtils2.useTextNewEngine(editModel)) {
            if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
                multiPhotoStickerApi?.textStickers()?.map {
                    StickerDataConverter.convert(it)
                }
            } else {
                normalStickerApi?.textStickers()
                    ?.filter { !StickerUtils.isNonCaption(it) && it.captionModel == null }
                    ?.map { StickerDataConverter.convert(it) }
            }
        } else {
            textStickerApi?.textStickerItems()?.filter {
                TextStickerTypes2.isInlineCaption(it)
            }?.map {
                it.toTextStickerData()
            }
        } ?: EmptyList2
    }

    /**
     * Caption clearing and disabling on normalStickerApi runs in both modes, after the legacy text
     * reset.
     */
    override fun resetTextState() {
        textStickerApi?.resetText()
        normalStickerApi?.captionController()?.let { controller ->
            controller.clearCaptions()
            controller.setCaptionsEnabled(false)
        }
    }

    /**
     * Multi-photo mode ignores the flag; otherwise it goes to the legacy controller and to the
     * normal session's LiveData.
     */
    override fun setTextEditable(editable: Boolean) {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            return
        }
        textStickerApi?.setEnabledState(editable)
        normalStickerApi?.editSessionState()?.liveData?.setValue(editable)
    }

    /**
     * True only when both backends for the current mode are absent; the new-engine components are
     * not checked.
     */
    override fun isEmpty(): Boolean {
        return if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            textStickerApi == null && multiPhotoStickerApi == null
        } else {
            textStickerApi == null && normalStickerApi == null
        }
    }

    /**
     * The legacy controller gets the raw scale and reset flag; the active backend gets 1.0f on
     * reset, e.g. scale 1.5 with resetScale true sends 1.0f.
     */
    override fun setTextScale(scale: Float, resetScale: Boolean, function: (StickerModel) -> Boolean) {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            textStickerApi?.setScale(scale, resetScale)
            multiPhotoStickerApi?.setTextScale(
                if (resetScale) 1.0f else scale, function
            )
        } else {
            textStickerApi?.setScale(scale, resetScale)
            normalStickerApi?.setTextScale(if (resetScale) 1.0f else scale, function)
        }
    }

    override fun getApiComponent(): ComponentMarker {
        return asTextStickerApi()
    }

    /**
     * Central mode switch; many methods route through it instead of testing the predicate
     * themselves.
     */
    override fun getActiveStickerApi(): TextStickerApi? {
        return if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            multiPhotoStickerApi
        } else {
            normalStickerApi
        }
    }

    override fun getStickerApi(): TextStickerController? {
        return textStickerApi
    }

    /**
     * Resets legacy text and fully resets the active backend.
     */
    override fun resetAll() {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            textStickerApi?.resetText()
            multiPhotoStickerApi?.resetAll()
        } else {
            textStickerApi?.resetText()
            normalStickerApi?.resetAll()
        }
    }

    /**
     * The motion flag goes to the legacy controller; alpha is applied only to stickers that
     * isHiddenSticker does not flag, and the updates go to infiniStickerApi with
     * CommitMode.COMMIT.
     */
    override fun updateTextMotion(alpha: Float, motionEnabled: Boolean) {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            textStickerApi?.setTextMotion(motionEnabled)
            multiPhotoStickerApi?.let { api ->
                api.textStickers()?.filter { !StickerUtils.isHiddenSticker(it) }
                    ?.forEach { model ->
                        infiniStickerApi?.let { stickerPanel ->
                            val updatedModel = if (model.textMotionModel.motionEnabled == 1) {
                                // Animated text stays fully opaque and is only enabled at full alpha
                                val baseModel = model.baseStickerModel.copy(
                                    alpha = 1.0f
                                )
                                model.copy(
                                    baseStickerModel = baseModel,
                                    enable = alpha == 1.0f
                                )
                            } else {
                                val baseModel =
                                    model.baseStickerModel.copy(alpha = alpha)
                                model.copy(baseStickerModel = baseModel)
                            }

                            stickerPanel.updateSticker(
                                updatedModel,
                                CommitMode.COMMIT
                            )
                        }
                    }
            }
        } else {
            // Unlike the multi-photo branch, this one picks the opaque case by isVERenderSticker
            // and sends all changes in one updateStickers batch.
            textStickerApi?.setTextMotion(motionEnabled)
            normalStickerApi?.textStickers()?.filter {
                !StickerUtils.isHiddenSticker(it)
            }?.map {
                if (it.isVERenderSticker) {
                    it.copy(
                        baseStickerModel = it
                            .baseStickerModel
                            .copy(alpha = 1.0f),
                        enable = alpha == 1.0f,
                    )
                } else {
                    it.copy(
                        baseStickerModel = it
                            .baseStickerModel.copy(alpha = alpha)
                    )
                }
            }?.takeIf {
                // An empty list stops here, so updateStickers is never called with no stickers.
                it.isNotEmpty()
            }?.let {
                infiniStickerApi?.apply {
                    updateStickers(it, CommitMode.COMMIT)
                }
            }
        }
    }

    /**
     * Each branch returns from the method inside run; only a null chain reaches the EmptyList2
     * fallback.
     */
    override fun getTextStickerDataList(): List<TextStickerData> {
        if (PublishEditUtils2.useTextNewEngine(editModel)) {
            if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
                multiPhotoStickerApi?.textStickers()
                    ?.map {
                        StickerDataConverter.convert(it).apply {
                            // Calls getEditCenterPoint for each converted sticker, so every item
                            // gets the point for the current mode, or the screen-size fallback.
                            editCenterPoint =
                                this@AudioComponentKey.getEditCenterPoint()
                        }
                    }?.run {
                        return this
                    }
            } else {
                normalStickerApi?.textStickers()?.map {
                    StickerDataConverter.convert(it).apply {
                        editCenterPoint =
                            this@AudioComponentKey.getEditCenterPoint()
                    }
                }?.run {
                    return this
                }
            }
        } else {
            textStickerApi?.textStickerDataList()?.run {
                return this
            }
        }
        return EmptyList2
    }

    override fun setTextEnabled(enabled: Boolean) {
        textStickerApi?.setEnable(enabled)
    }

    /**
     * Multi-photo mode always returns null; otherwise the new engine returns the normal backend's
     * caption list and legacy returns textStickerDataList2.
     */
    override fun getTextStickerList(): ArrayList<TextStickerData>? {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            return null
        }

        return if (PublishEditUtils2.useTextNewEngine(editModel)) {
            normalStickerApi?.captionController()?.captionList()
        } else {
            textStickerApi?.textStickerDataList2()
        }
    }

    override fun setSelectedIds(list: List<Int>) {
        normalStickerApi?.setSelectedIds(list)
    }

    /**
     * Ignored in multi-photo mode. Otherwise muted true sets each text sticker's TTS track volume
     * to 0 and false sets it to 1.0; a track index of -1 is skipped.
     */
    override fun setTtsEnabled(muted: Boolean) {
        if (PublishEditHelper3.isPhotoCreationNotNow(editModel)) {
            return
        }
        textStickerApi?.setTtsEnabled(muted)
        normalStickerApi?.let { session ->
            session.editSessionState()?.let { sessionState ->
                (sessionState.draftSessionSource.draftLiveData().value as EditorState3?)?.let { state ->
                    // Silence or restore the TTS audio track of each text sticker
                    sessionState.stickerPanel?.getStickers(StickerType4.TEXT)
                        ?.forEach {
                            if (it is TextStickerModel) {
                                it.ttsModel?.audioTrackIndex?.let { audioTrackIndex ->
                                    if (audioTrackIndex != -1) {
                                        if (muted) {
                                            state.setTrackVolume(
                                                0.0f,
                                                audioTrackIndex,
                                                1
                                            )
                                            // return@forEach only moves on to the next sticker, so
                                            // the 1.0f call below is skipped for a muted track.
                                            return@forEach
                                        }
                                        state.setTrackVolume(
                                            1.0f,
                                            audioTrackIndex, 1
                                        )
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    override fun addTextFromTemplate(
        str: String,
        showParams: TextEditViewShowParams,
        function: (StickerModel) -> Unit
    ) {
        getActiveStickerApi()?.addTextFromTemplate(str, showParams, function)
    }

    /**
     * A guide is added only when there are no text stickers, the flow is not text creation, and
     * isPhotoCreationNotNow is false.
     */
    override fun addGuideSticker() {
        if (!hasTextStickers() && !PublishEditHelper3.isTextCreation(editModel) && !PublishEditHelper3.isPhotoCreationNotNow(
                editModel
            )
        ) {
            if (PublishEditUtils2.useTextNewEngine(editModel)) {
                // A missing backend, guide presenter or draft state silently skips the guide.
                normalStickerApi?.let { tapper ->
                    tapper.guidePresenter()?.let { presenter ->

                        (presenter.draftSessionSource.draftLiveData()
                            .value as EditorState3?)?.let { state ->
                            val guideType =
                                VideoEditPageUtils.getEditGuideType(
                                    presenter.editModel,
                                    state.getDuration()
                                )
                            state.getDuration()

                            // Everything below, including the font download, runs only for guide
                            // types that shouldShowEditGuide accepts.
                            if (VideoEditPageUtils.shouldShowEditGuide(guideType)) {
                                val point = presenter.stickerPanel?.getCursorRange()
                                // Halves the cursor range, e.g. (1080, 1920) gives (540, 960);
                                // with no range it halves the context's pixel width and height.
                                val editCenterPoint =
                                    point?.run {
                                        Point(
                                            first / 2,
                                            second / 2
                                        )
                                    } ?: Point(
                                        DensityUtils8.getWidthPx(presenter.context) / 2,
                                        DensityUtils8.getHeightPx(presenter.context) / 2
                                    )
                                // Starts from empty text and a named font file; the text, position
                                // and style are filled in below.
                                val default = TextStickerData(
                                    "", 2, -1, 2,
                                    "Proxima-Nova-Semibold.otf"
                                )

                                default.editCenterPoint = editCenterPoint
                                // LIVE_HIGHLIGHT takes its text from the initial model's highlight
                                // parameters; other types use string resources.
                                val string = when (guideType) {
                                    GuideType2.TTS_VOICE -> presenter.context.getString(R.string.aij)
                                    GuideType2.LIVE_HIGHLIGHT -> presenter.editModel.creativeModel.initialModel.highLightVideoParametersModel.stickerText
                                    else -> presenter.context.getString(R.string.cfp)
                                }
                                default.apply {
                                    textWrapList = listOf(
                                        TextWrapUtils.createTextWrap(
                                            string,
                                            false
                                        )
                                    )
                                    // x follows the center point, while y is always 154dp
                                    // converted to pixels for this context.
                                    x = this.editCenterPoint.x.toFloat()
                                    y = DensityUtils8.dpToPx(
                                        154.0f,
                                        presenter.context
                                    ).toFloat()
                                    isGuidanceSticker = true

                                    if (guideType == GuideType2.LIVE_HIGHLIGHT) {
                                        isGuidanceWithDefaultText = true
                                    }

                                    if (guideType == GuideType2.LANDSCAPE_VIDEO) {
                                        bgMode = 1
                                        color = -1
                                    }

                                    fontSize = 20
                                    // Only the TTS guide copies effect id and speaker name from
                                    // editModel's ttsVoiceModel; a null model leaves these null.
                                    if (guideType == GuideType2.TTS_VOICE) {
                                        voiceEffectId =
                                            presenter.editModel.ttsVoiceModel?.effectId
                                        speakerName =
                                            presenter.editModel.ttsVoiceModel?.speakerName
                                        ttsVoiceModel = TTSVoiceModel(
                                            presenter.editModel.ttsVoiceModel?.effectId,
                                            presenter.editModel.ttsVoiceModel?.speakerName
                                        )
                                    }
                                }
                                // The timestamp is taken before the font request and passed to
                                // waitStickerAgain with the callback's result.
                                val currentTimeMillis = System.currentTimeMillis()
                                val fontType = default.fontType
                                val langManager =
                                    TextFontStyleManager.getLanguageManager()
                                // The guide sticker is added once its font is available
                                langManager.ensureFontDownloaded(
                                    fontType,
                                    ResultCallbackAdapter({
                                        presenter.waitStickerAgain(
                                            it,
                                            currentTimeMillis,
                                            default,
                                            guideType
                                        )

                                    }, null),
                                    !MetricsFeatureGate.isEnabled()
                                )
                            }
                        }
                    }
                }
            } else {
                // The legacy engine builds its guide sticker itself.
                textStickerApi?.addGuideSticker()
            }
        }
    }
}
