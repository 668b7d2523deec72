/*
 * Implements CaptionApi for the video edit page. Each piece of caption state or one-shot signal is
 * a private source, such as LiveData or an event, written by a matching setter or notify method
 * and exposed through an overridden property. applyAutoCutCaptions reads text stickers from the
 * EditAdapterApi text state, sorts them and writes them through syncCaptions to initialState and
 * into the edit model's inline caption model. The optional dependencies from diContainer are
 * null-checked at every use. A bag on CaptionEligibility exists only between onCreate and
 * onDestroy.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.als.StateHolder
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene

/**
 * 剪辑页字幕编辑组件，实现 [CaptionApi]。
 *
 * 负责字幕编辑场景的显示与隐藏、识别结果与文字贴纸的同步，
 * 并对外提供字幕相关的 LiveData 与事件。
 */
class CaptionEditPresenter(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost6,
    private val sceneIndex: Int,
    private val initialState: AudioSession,
) : CaptionApi, BaseComponent2(), DiContainerOwner {

    /** 自动剪辑会话，由 [startAutoCut] 创建。 */
    override var autoCutController: AutoCutController? = null

    /** [showCaptionEditor] 传入的标题。 */
    private var pendingTitle: String? = null

    /** 字幕编辑场景，首次访问时创建。 */
    private val captionScene: EditCaptionScene by lazy {
        // Lazy, so the scene is built on the first call to showCaptionEditor or hide, and both
        // always pass this one instance to sceneHost.
        EditCaptionScene(this)
    }

    /** 剪辑页编辑模型。 */
    val editModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    /** 编辑页适配器，用于取文字贴纸状态。 */
    private val editAdapterApi: EditAdapterApi by DiDelegates.inject(diContainer, EditAdapterApi::class.java, null)

    /** 编辑预览接口（可能不存在）。 */
    val editPreviewApi: EditPreviewApi? by DiDelegates.injectOptional(diContainer, EditPreviewApi::class.java, null)

    /** 编辑二级页状态（可能不存在）。 */
    private val editSecondPageState: EditSecondPageState? by DiDelegates.injectOptional(
        diContainer, EditSecondPageState::class.java, null
    )

    /** 可见性，[setVisible] 写。 */
    private val visibleLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** 字幕识别结果。 */
    private val utterancesState: StateHolder<List<CaptionUtterance>> =
        StateHolder(null as List<CaptionUtterance>?)
    /**
     * The same StateHolder object is exposed, so observers see exactly what updateUtterances
     * writes. Its value stays null until the first update.
     */
    override val utterancesLiveData: LiveDataSourceAdapter<List<CaptionUtterance>> = utterancesState

    /** 时长事件，[postDuration] 发。 */
    private val durationEventSource: MutableEvent<Long> = MutableEvent()
    override val durationEvent: LiveEvent<Long> = durationEventSource

    /** 关闭请求事件，[notifyCloseRequested] 发。 */
    private val closeEventSource: MutableEvent<Unit> = MutableEvent()
    override val closeEvent: LiveEvent<Unit> = closeEventSource

    /** 起始下标，[setStartIndex] 写。 */
    private val startIndexSource: MutableLiveData<Int> = MutableLiveData()
    /**
     * The public property is the same MutableLiveData, so callers can write it directly without
     * setStartIndex. The end index, language and progress properties work the same way.
     */
    override val startIndexLiveData: MutableLiveData<Int> = startIndexSource
    /** 结束下标，[setEndIndex] 写。 */
    private val endIndexSource: MutableLiveData<Int> = MutableLiveData()
    override val endIndexLiveData: MutableLiveData<Int> = endIndexSource

    /** 语言（名称 + 索引），[setLanguage] 写。 */
    private val languageSource: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    override val languageLiveData: MutableLiveData<Pair<String, Int>> = languageSource

    /** 进度，[setProgress] 写。 */
    private val progressSource: MutableLiveData<Int> = MutableLiveData()
    override val progressLiveData: MutableLiveData<Int> = progressSource

    /** 音乐切换信号，[notifyMusicChanged] 写。 */
    private val musicChangedSource: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Exposed read-only, so only notifyMusicChanged can emit.
     */
    override val musicChangedLiveData: LiveData<Unit> = musicChangedSource

    /** 刷新信号，[notifyRefresh] 写。 */
    private val refreshSource: MutableLiveData<Unit> = MutableLiveData()
    override val refreshLiveData: LiveData<Unit> = refreshSource

    /** 文字贴纸列表事件，[postTextStickers] 发。 */
    private val textStickersSource: MutableEvent<List<TextStickerData>> = MutableEvent()
    override val textStickersEvent: LiveEvent<List<TextStickerData>> = textStickersSource

    /** 无音乐或音乐不可用于字幕时发出的事件，见 [syncMusicCaptions]。 */
    private val showSource: MutableEvent<Unit> = MutableEvent()
    override val showEvent: LiveEvent<Unit> = showSource

    /** 字幕语言可用性（语言 + 是否可用）。 */
    private val languageEnabledSource: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
    override val languageEnabledLiveData: LiveData<Pair<String, Boolean>> = languageEnabledSource

    /** 刷新请求事件，[notifyRefreshRequested] 发。 */
    private val refreshRequestSource: MutableEvent<Unit> = MutableEvent()
    override val refreshRequestEvent: LiveEvent<Unit> = refreshRequestSource

    /** 编辑状态，[setEditorState] 写。 */
    private val editorStateSource: MutableLiveData<AudioSession> = MutableLiveData()
    override val editorStateLiveData: LiveData<AudioSession> = editorStateSource

    /** 字幕面板组件（可能不存在）。 */
    private val memeAudioCaptionApiComponent: MemeAudioCaptionApiComponent? by DiDelegates.injectOptional(
        diContainer, MemeAudioCaptionApiComponent::class.java, null
    )

    /** 取当前文字贴纸状态。 */
    private fun getCaptionViewModel(): StickerEditContract? = editAdapterApi.textStateLiveData.value

    /** 取当前文字贴纸状态中的贴纸接口。 */
    private fun getSelectedCaption(): TextStickerApi? = getCaptionViewModel()?.textStickerApi

    /** 发出文字贴纸列表事件。 */
    override fun postTextStickers(stickers: ArrayList<TextStickerData>) {
        textStickersSource.post(stickers)
    }

    /** 更新当前语言。 */
    override fun setLanguage(languageData: Pair<String, Int>) {
        languageSource.value = languageData
    }

    /** 发出关闭请求事件。 */
    override fun notifyCloseRequested() {
        closeEventSource.post(null)
    }

    /** 发出刷新请求事件。 */
    override fun notifyRefreshRequested() {
        refreshRequestSource.post(Unit)
    }

    /** 自动剪辑会话是否处于活动状态。 */
    override fun isAutoCutActive(): Boolean =
        autoCutController?.isActive == true

    /** 以当前所选语言把文字贴纸列表交给 [initialState]。 */
    override fun syncCaptions(captions: ArrayList<TextStickerData>?) {
        // The language comes from the inline caption model's selectLanguage, with an empty-string
        // fallback when the model or field is null. The last two arguments are always null here.
        initialState.applyLanguage(
            editModel.creativeModel.inlineCaptionModel?.selectLanguage ?: "", captions, null, null
        )
    }

    /** 结果与当前值或编辑模型中的值不同（或 [force] 为 true）时更新识别结果。 */
    override fun updateUtterances(utterances: List<CaptionUtterance>, force: Boolean) {
        // The write happens when force is set, or when the list differs element-wise from either
        // the holder's value or the edit model's utterances. For example, if the holder already
        // equals the list but the model holds an older one, the same value is written again.
        if (force ||
            utterancesState.value != utterances ||
            CaptionUtteranceUtils.getUtterances(editModel) != utterances
        ) {
            // Assigning the value notifies utterancesLiveData observers.
            utterancesState.value = utterances
        }
    }

    /** 发出时长事件。 */
    override fun postDuration(durationMs: Long) {
        durationEventSource.post(durationMs)
    }

    /** 把排序后的文字贴纸同步到 `InlineCaptionModel.utterances`；无贴纸时清除字幕模型。 */
    override fun applyAutoCutCaptions() {
        // Both guards return before any sync, so a disabled experiment or a missing inline caption
        // model leaves everything untouched.
        if (!VideoEditPageUtils.isExperimentCaptionEnabled(editModel)) return
        if (editModel.creativeModel.inlineCaptionModel == null) return
        // sortWith sorts the text state's own list in place by start. For example, stickers
        // starting at 3000 and 1000 become the order 1000, 3000.
        val captions = getCaptionViewModel()?.textStickers?.also { stickers ->
            stickers.sortWith(compareBy { it.start })
        }
        // This runs even when captions is null, so initialState still receives the language.
        syncCaptions(captions)
        // Only a null list, meaning no text state, sets the inline caption model to null. An empty
        // list keeps the model and leaves its utterances cleared.
        captions?.let {
            // With the new text engine, utterances are not rebuilt here and keep whatever they
            // held.
            if (!useTextNewEngine(editModel)) {
                // The list is cleared and then refilled, so utterances mirror the sorted stickers.
                // Each one is converted with its position as index, so the sticker starting at
                // 1000 gets index 0 and the one at 3000 gets index 1.
                editModel.creativeModel.inlineCaptionModel?.utterances?.clear()
                captions.indices.forEach { index ->
                    editModel.creativeModel.inlineCaptionModel?.utterances?.add(
                        InlineCaptionConverter.toStickerItem(captions[index], index)
                    )
                }
            }
        } ?: run { editModel.creativeModel.inlineCaptionModel = null }
    }

    /** 创建新的自动剪辑会话。 */
    override fun startAutoCut(model: VideoPublishEditModel, previewApi: EditPreviewApi?) {
        if (model.isCurrentAutoCutMode()) {
            val nleEditor: NleVideoEditor? =
                previewApi?.audioEffectController?.draftSession as? NleVideoEditor
            nleEditor?.model  // 结果未使用
        }
        // Each call stores a fresh AutoCutSession for model. isAutoCutActive, cancelAutoCut and
        // applyNleModel all act on whichever session was stored last.
        autoCutController = AutoCutSession(model)
    }

    /** 取消自动剪辑会话。 */
    override fun cancelAutoCut() {
        // Does nothing when startAutoCut has not been called.
        autoCutController?.cancel()
    }

    /** 更新编辑状态。 */
    override fun setEditorState(state: AudioSession) {
        editorStateSource.value = state
    }

    /** 把 NLE 模型交给自动剪辑会话。 */
    override fun applyNleModel(model: NLEModel) {
        // Without a session, the model is dropped.
        autoCutController?.updateModel(model)
    }

    /** 发出刷新信号。 */
    override fun notifyRefresh() {
        // LiveData.setValue dispatches even when the value is already Unit, so every call reaches
        // active observers.
        refreshSource.value = Unit
    }

    /** 更新可见性。 */
    override fun setVisible(visible: Boolean) {
        visibleLiveData.value = visible
    }

    /** 可见性。 */
    override fun getVisibility(): LiveData<Boolean> = visibleLiveData

    /** 更新起始下标。 */
    override fun setStartIndex(index: Int) {
        startIndexSource.value = index
    }

    /** 更新结束下标。 */
    override fun setEndIndex(index: Int) {
        endIndexSource.value = index
    }

    /** 更新进度。 */
    override fun setProgress(progress: Int) {
        progressSource.value = progress
    }

    /** 显示字幕编辑场景（仅在已添加时），并通知二级页状态与字幕面板。 */
    override fun showCaptionEditor(title: String) {
        pendingTitle = title
        // The scene is shown only if the host already holds it. Otherwise the edit-only flag,
        // second-page state and panel are still updated.
        if (sceneHost.isAdded(captionScene)) {
            sceneHost.show(captionScene)
        }
        EditCaptionScene.setEditOnly(captionScene, true)
        // copy changes only showCaptionPanel and keeps the rest of the state. hide dispatches the
        // same change with false.
        editSecondPageState?.dispatch { state -> state.copy(showCaptionPanel = true) }
        memeAudioCaptionApiComponent?.updatePanel(true, true, true, "", true)
    }

    /** 隐藏字幕编辑场景，并通知二级页状态与字幕面板。 */
    override fun hide() {
        // Unlike showCaptionEditor, this calls sceneHost.hide without checking isAdded.
        sceneHost.hide(captionScene)
        EditCaptionScene.setEditOnly(captionScene, false)
        editSecondPageState?.dispatch { state -> state.copy(showCaptionPanel = false) }
        memeAudioCaptionApiComponent?.updatePanel(false, true, true, "", true)
    }

    /**
     * 无音乐时（按需刷新后）发出 [showEvent]；
     * 有非本地音乐时查询该音乐并在回调中处理。
     */
    override fun syncMusicCaptions(needRefresh: Boolean) {
        // With no music, an optional refresh runs and then showEvent is posted immediately.
        if (!editModel.hasMusic()) {
            if (needRefresh) {
                // refresh runs only if the registry finds a RefreshableComponent.
                diContainer.get(ComponentRegistry::class.java, null)
                    .find(RefreshableComponent::class.java)?.refresh()
            }
            showSource.post(null)
            return
        }
        val musicId = editModel.musicId
        // A null or empty musicId falls through, and nothing is posted.
        if (!musicId.isNullOrEmpty()) {
            val avMusic: AVMusic? = editModel.creativeModel.musicBuzModel.extractAVMusic()
            // For local music, no check runs and nothing is posted. A null AVMusic is treated like
            // non-local music.
            if (avMusic == null || !avMusic.isLocalMusic()) {
                // The callback acts only when supported is false. A supported result posts
                // nothing. The method returns before the callback fires, so the refresh and the
                // post happen later, inside the callback.
                CaptionEligibility.checkMusic(editModel.musicId) { supported ->
                    if (!supported) {
                        if (needRefresh) {
                            diContainer.get(ComponentRegistry::class.java, null)
                                .find(RefreshableComponent::class.java)?.refresh()
                        }
                        showSource.post(null)
                    }
                }
                return
            }
        }
    }

    /** 创建共享的 [DisposableBag]。 */
    override fun onCreate() {
        // Each onCreate replaces whatever bag CaptionEligibility held before.
        super.onCreate()
        CaptionEligibility.disposableBag = DisposableBag()
    }

    /** 释放并清空共享的 [DisposableBag]。 */
    override fun onDestroy() {
        super.onDestroy()
        // The bag is disposed and then set to null, so any later reader of
        // CaptionEligibility.disposableBag sees null until the next onCreate.
        CaptionEligibility.disposableBag?.let { it.dispose() }
        CaptionEligibility.disposableBag = null
    }

    /** 发出音乐切换信号。 */
    override fun notifyMusicChanged() {
        // Like notifyRefresh, this emits on every call because setValue does not compare values.
        musicChangedSource.value = Unit
    }

    /** 以 [CaptionApi] 形式返回自身。 */
    fun asCaptionApi(): CaptionApi = this

    /**
     * The API component handed out is this presenter itself, so callers reach the same LiveData
     * and methods.
     */
    override fun getApiComponent(): ApiComponent = asCaptionApi()
}
