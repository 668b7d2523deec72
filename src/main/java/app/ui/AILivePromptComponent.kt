/*
 * Links an AILivePhotoPromptManager to the editor UI. onStart relays the manager's preset,
 * prompt-model, GPT and blip streams on the main scheduler into three ObservableData subjects,
 * which the contract getters return, and writes blips into the page cache. Which relays are
 * attached depends on the page data cache in editModel.aiLivePhotoModel and on promptEnabled, so
 * setEnabled only affects wiring if it runs before onStart. onStop, which showPrompt also calls,
 * subscribes to the upload frame result and forwards it to manager.uploadInspirationPre. Every
 * subscription goes into disposables, which onDestroy disposes.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.ailive.BlipData
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.gamora.editor.preview.TiktokEditPreviewApi

/**
 * AI 灵感组件
 */
internal class AILivePromptComponent(private val diContainer: DiContainer) :
    BaseComponent(),
    AILivePromptContract,
    ApiComponentOwner<AILivePromptContract> {

    /** 上传帧任务的订阅 */
    private var uploadDisposable: Disposable? = null

    /**
     * Read only when onStart runs and by isLoading; only setEnabled writes it, and when true
     * isLoading is always true.
     */
    var promptEnabled = false

    /**
     * Its aiLivePhotoModel.pageDataCache is the shared state: isLoading, isPresetReady and
     * hasPrompt read it, while dismissPrompt and the blip relay write it.
     */
    val editModel by DiProvider.provide<VideoPublishEditModel>(diContainer)
    val editPreviewApi by DiProvider.provideLazy<TiktokEditPreviewApi>(diContainer)

    val nleEditor: NLEEditor by lazy { editPreviewApi.getNLEEditor() }
    val nleModel: NLEModel by lazy { editPreviewApi.getNLEModel() }
    /**
     * Holds every subscription this component makes, including the current upload one, so
     * onDestroy can release them together.
     */
    val disposables = DisposableBag()

    /**
     * Created on first access; every relay, request and state update in this component goes
     * through this one instance.
     */
    val manager by lazy { AILivePhotoPromptManager() }

    /**
     * Fed from manager.presetState by onStart; getPresetState exposes it.
     */
    internal val presetStateSubject = ObservableData<PromptRequestState>()

    /**
     * Fed from manager.gptState by onStart; getRequestState exposes it.
     */
    internal val requestStateSubject = ObservableData<PromptRequestState>()

    /**
     * Fed from manager.promptModel, but only if promptEnabled was true when onStart ran.
     */
    internal val promptModelSubject = ObservableData<PromptModel>()

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Example: three cached preset prompts with promptEnabled false gives false, so onStart skips
     * the preset relay and showPrompt skips clearError.
     */
    override fun isLoading(): Boolean {
        val data = editModel.aiLivePhotoModel.pageDataCache
        return data.presetPromptRequestState.prompts.isNullOrEmpty() || promptEnabled
    }

    override fun onStart() {
        // Receives promptEnabled as it is now; a later setEnabled call does not change the
        // checkBlip value given here.
        manager.observeLifecycle(owner = this, checkBlip = promptEnabled)

        //预置灵感
        if (AILivePromptOptExperiment.isPromptOptEnabled() && isLoading()) {
            // Attached only when the experiment is on and isLoading holds; otherwise no manager
            // preset state reaches presetStateSubject.
            disposables.add(manager.presetState.hide().observeOn(Schedulers.main()).subscribe { state ->
                presetStateSubject.onNext(state)
            })

            // Nested, so the prompt-model relay also needs the experiment to be on; isLoading is
            // already true whenever promptEnabled is.
            if(promptEnabled ){
                disposables.add(manager.promptModel.hide().observeOn(Schedulers.main()).subscribe {
                    promptModelSubject.onNext(it)
                })
            }
        }

        //描述
        if (isPresetReady()) {
            // With a blip cached and a non-empty GPT list, isPresetReady is false and
            // requestStateSubject gets nothing from the manager.
            disposables.add(manager.gptState.hide().observeOn(Schedulers.main()).subscribe { state ->
                    requestStateSubject.onNext(state)
                })
        }

        //图生文
        if(this.hasPrompt()) {
            // Only attached when the cache has no blip text at start; each new blip is stored back
            // into the cache, so later hasPrompt calls return false.
            disposables.add(manager.blipSubject.hide().observeOn(Schedulers.main()).subscribe {
                    editModel.aiLivePhotoModel.pageDataCache.blip = it
                })
        }

    }

    /** 尚无 blip 或 GPT 灵感为空时返回 true */
    override fun isPresetReady(): Boolean {
        val data = editModel.aiLivePhotoModel.pageDataCache
        return hasPrompt() || data.gptPromptRequestState.prompts.isNullOrEmpty()
    }

    /** 尚无 blip 描述时返回 true */
    override fun hasPrompt(): Boolean {
        val model = editModel.aiLivePhotoModel
        val data = model.pageDataCache
        val blip = data.blip
        // After dismissPrompt stores a BlipData of three empty strings, this returns true again.
        return blip == null || blip.blip.isNullOrEmpty()
    }

    override fun clearError() {
        // With the experiment off this is a no-op, so no preset request is repeated.
        if (!AILivePromptOptExperiment.isPromptOptEnabled()) {
            return
        }
        manager.requestPresetPrompt()
    }

    override fun dismissPrompt() {
        val model = editModel.aiLivePhotoModel
        val data = model.pageDataCache
        // Resets the blip to empty strings rather than null and the GPT state to a default
        // PromptRequestState.
        data.blip = BlipData("", "", "")
        data.gptPromptRequestState = PromptRequestState()

        // The manager gets the reset blip and GPT state, and null for the current prompt and the
        // preset state.
        manager.updateState(
            curPrompt = null,
            blip = data.blip,
            presetPromptRequestState = null,
            gptPromptRequestState = data.gptPromptRequestState
        )

        AILiveLog.logVerbose("AILivePromptComponent", "clearGptPrompt")
    }

    override fun showPrompt() {
        // The two checks are independent: with an empty preset cache and no blip, both the preset
        // re-request and the upload resubscription run.
        if (isLoading()) {
            clearError()
        }
        if (hasPrompt()) {
            onStop()
        }
    }

    override fun onStop() {
        val musicService = MusicServiceHolder.INSTANCE.getMusicService()
        // Runs even when no upload task exists, because the null check comes after it.
        musicService.ensureLoaded()

        val uploadFrameTask = MusicTaskProvider.getUploadResult()
        // Returning here keeps any earlier upload subscription in place.
        if (uploadFrameTask == null) {
            AILiveLog.logDebug("AILivePromptComponent", "uploadFrameTask null")
            return
        }

        // The old subscription leaves the bag before the field is overwritten, so the bag tracks
        // only the newest upload subscription.
        uploadDisposable?.let {
            disposables.remove(it)
        }

        // Stored in the field for cancelRequest and in the bag for onDestroy; each result is
        // handed to the manager on the main scheduler.
        uploadDisposable = uploadFrameTask.observeOn(Schedulers.main()).subscribe {
            manager.uploadInspirationPre(it)
        }.also { disposables.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Skips a second dispose if onDestroy runs after the bag is already disposed.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    // region AILivePromptContract

    override fun getApiComponent(): AILivePromptContract {
        return this
    }

    override fun getRequestState(): Observable<PromptRequestState> {
        return requestStateSubject.hide()
    }

    override fun getPromptModel(): Observable<PromptModel> {
        return promptModelSubject.hide()
    }

    override fun getPresetState(): Observable<PromptRequestState> {
        return presetStateSubject.hide()
    }

    override fun refreshPrompt() {
        manager.ensurePrompt()
    }

    override fun cancelRequest() {
        // Disposes explicitly and clears the field, so a second call does nothing and the next
        // onStop starts a fresh subscription.
        uploadDisposable?.let {
            disposables.remove(it)
            it.dispose()
        }
        uploadDisposable = null
    }

    override fun setEnabled(enabled: Boolean) {
        val pageCache = editModel.aiLivePhotoModel.pageDataCache
        // The cached state is pushed to the manager before the flag changes; the new flag only
        // takes effect on the next onStart.
        manager.updateState(
            curPrompt = pageCache.curPrompt,
            blip = pageCache.blip,
            presetPromptRequestState = pageCache.presetPromptRequestState,
            gptPromptRequestState = pageCache.gptPromptRequestState
        )
        promptEnabled = enabled
    }

    override fun resetPrompt() {
        val promptManager = manager
        //已启用时，任一请求失败则重试
        if( promptManager.enabled.get() ){
            // current() returning null, when no state has been emitted yet, counts as not failed.
            val isGptFail = promptManager.gptState.current()?.state == PromptRequestStateType.FAIL
            val isPresetFail = promptManager.presetState.current()?.state == PromptRequestStateType.FAIL
            if (isGptFail || isPresetFail) {
                promptManager.ensurePrompt()
            }
        }else {
            //未启用时先启用
            promptManager.enabled.set(true)
        }
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    // endregion
}
