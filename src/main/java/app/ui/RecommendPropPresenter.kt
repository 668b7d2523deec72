/*
 * Decides whether to recommend a prop for the music the user picked, fetches that recommendation
 * from the network and downloads effects once the camera is ready. onCreate builds the
 * PropPresenter, registers CameraStateListener and subscribes to event streams. It then checks the
 * current music at once. onMusicSelected runs a chain of guards before getRecommendProp, which
 * fetches on the IO scheduler and delivers results on the main thread. applyRecommendedEffect
 * downloads only after isCameraReady is set, and EffectDownloadListener12 feeds each download
 * stage back through updateEffectState to the lazily created downloader.
 */
package app.ui

import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.effect.panel.EffectPanelView
import app.lambda.ComponentConsumer
import app.lambda.ComponentObserver
import app.lambda.PresenterEventConsumer
import app.lambda.RecommendResponseConsumer
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS617S0100000_21

class RecommendPropPresenter(
    override val diContainer: DiContainer,
    val stateInfo: StickerController2,
    val editorParams: EditorParams,
) : BaseComponent2(), ApiComponentHost2, RecommendPropApi {

    val stickerApiComponent: EffectPanelView by DiProvider.provide(diContainer, EffectPanelView::class.java, null)
    /**
     * Assigned in onCreate. getRecommendProp and the presenter event subscription read it, so
     * onCreate must run before any music is handled.
     */
    lateinit var presenter: PropPresenter
    private val shortVideoContext: ShortVideoContext by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)
    val cameraApi: LiveCameraApi by DiProvider.provide(diContainer, LiveCameraApi::class.java, null)
    var bgView: ViewGroup? = null
    private val activity: HostActivity by DiProvider.provide(diContainer, HostActivity::class.java, null)
    private val shouldShowFeatureLiveData = MutableLiveData<EventValue<EntranceState>>()
    private val effectDataLiveData = MutableLiveData<Effect>()
    override val showEntrance: LiveData<EventValue<EntranceState>> = shouldShowFeatureLiveData
    private val mDisposableBag = DisposableBag()
    /**
     * Stays empty until onMusicSelected gets past the local-music and face-sticker guards.
     */
    private var musicId = ""
    /**
     * Set by CameraStateListener, and never cleared here. While false, applyRecommendedEffect
     * drops its effect.
     */
    var isCameraReady = false
    var loadingCallback: EffectViewHolder9? = null
    /**
     * CameraStateListener reads this when the camera becomes ready. It is not set anywhere in this
     * class.
     */
    var pendingEffect: Effect? = null
    /**
     * Both factories are created at construction, but their values are only produced when the
     * getters below first read them.
     */
    private val effectCategoryModel = LazyFactory2.create(AwS548S0100000_21(this, 533))
    private val initEffectDownloader = LazyFactory2.create(AwS548S0100000_21(this, 534))
    val effectCallback: Function2<Effect, Boolean, Unit> = AwS617S0100000_21(this, 66)

    val effectCategory: EffectCategoryModel
        get () = effectCategoryModel.value as EffectCategoryModel

    private val mEffectDownloader: EffectDownloader
        get () = initEffectDownloader.value as EffectDownloader

    override val apiComponent: ComponentMarker
        get () {
            toApiComponent()
            return this
        }

    fun toApiComponent(): ApiComponentHost2 = this

    private fun shouldRecommendProp(): Boolean {
        // Requires that the camera component list is empty or that its last entry is null. For
        // example, [a, null] passes, while [a, b] blocks the recommendation.
        val list = shortVideoContext.cameraComponentModel.list
        return (list.isEmpty() || list[list.size - 1] == null) && !shortVideoContext.isSpecialShootMode() && !shortVideoContext.isDuetMode && stateInfo.getActiveEffectId() == null
    }

    override fun onCreate() {
        super.onCreate()
        presenter = PropPresenter(stateInfo)
        cameraApi.cameraState().addListener(CameraStateListener(this))
        // Each subscription goes into mDisposableBag, so onDestroy disposes all of them together.
        mDisposableBag.add(ObservableWrapper(EntryTracker2.events).subscribe(ComponentConsumer(this, 63)))
        // The component itself is the lifecycle owner, so the observer stops when the component's
        // lifecycle ends.
        effectDataLiveData.observe(this, ComponentObserver(this, 81))
        mDisposableBag.add(ObservableWrapper(presenter.events).subscribe(PresenterEventConsumer(this, 10)))
        // The music already in the creative model is checked right away, so a recommendation can
        // be fetched without the user picking music.
        this.onMusicSelected(shortVideoContext.creativeModel.musicBuzModel.extractAVMusic())
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposableBag.dispose()
    }

    override fun onMusicSelected(aVMusic: AVMusic?) {
        // This is a remote switch that defaults to true. Turning it off skips every other check.
        if (!SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_recommend_prop", true, false)) {
            return
        }
        if (shortVideoContext.cameraComponentModel.enterRecordWithSticker) {
            return
        }
        if (!TextUtils.isEmpty(shortVideoContext.presetEffectId)) {
            return
        }
        if (!TextUtils.isEmpty(shortVideoContext.defaultEffectId)) {
            return
        }
        if (shortVideoContext.isMultiClip) {
            return
        }
        if (shortVideoContext.isPhotoMode()) {
            return
        }
        if (shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
            return
        }
        if (aVMusic == null) {
            return
        }
        if (aVMusic.isLocalMusic) {
            return
        }
        // A null face sticker or FaceStickerBean.NONE both count as no sticker.
        if (stickerApiComponent.getFaceSticker() != null && stickerApiComponent.getFaceSticker() != FaceStickerBean.NONE) {
            return
        }
        // musicId is stored before shouldRecommendProp runs, so it updates even when no
        // recommendation follows.
        musicId = aVMusic.musicId
        if (!shouldRecommendProp()) {
            return
        }
        getRecommendProp()
    }

    override fun setRootView(view: ViewGroup) {
        bgView = view
    }

    private fun getRecommendProp() {
        val presenter = this.presenter
        val musicId = this.musicId
        // The panel is dismissed before the request, whatever the result turns out to be.
        presenter.events.onNext(PanelAction2.Dismiss)
        AVServiceProvider.get().networkService
            .createRetrofit(AVServiceProvider.get().networkService.apiHost, true, RecommendPropService::class.java)
            .fetchRecommendProp(musicId, SettingsManager2.getPrimaryProvider().getInt(31744, -1, "recommend_prop_threshold", true), AVServiceProvider.get().getEffectConfig().effectSDKVersion)
            .subscribeOn(IoSchedulerProvider.io())
            .observeOn(MainSchedulerProvider.mainThread())
            .subscribe(RecommendResponseConsumer(presenter, musicId, 0), RecommendResponseConsumer(presenter, musicId, 1))
    }

    /**
     * enter_from is always "video_shoot_page". A null musicId or propId is handed to appendParam
     * as is.
     */
    fun logPropEvent(eventName: String, musicId: String?, propId: String?) {
        val builder = EventMapBuilder()
        builder.appendParam("creation_id", shortVideoContext.creationId)
        builder.appendParam("shoot_way", shortVideoContext.shootWay)
        builder.appendParam("enter_from", "video_shoot_page")
        builder.appendParam("prop_id", propId)
        builder.appendParam("music_id", musicId)
        EventReporter.report(eventName, builder.map)
    }

    fun applyRecommendedEffect(effect: Effect) {
        // If the camera is not ready, the effect is dropped here. It is not stored in
        // pendingEffect.
        if (!isCameraReady) {
            return
        }
        downloadEffect(effect)
    }

    private fun downloadEffect(effect: Effect) {
        val panelView = stickerApiComponent
        val effects = ListUtils.listOf(arrayOf(effect))
        val listener = EffectDownloadListener12(this)
        // The flag passed after true is the opposite of photo mode, so it is true only when
        // recording video.
        EffectFetcher.fetchEffects(panelView, effects, true, !shortVideoContext.isPhotoMode(), listener, false, null, null, null, 32744)
    }

    fun updateEffectState(effect: Effect?, downloadState: DownloadState, progress: Int?) {
        // A null effect is skipped. Start, success and error pass a null progress, so only
        // onProgress2 can carry a number.
        effect?.also {
            mEffectDownloader.onDownloadStateChanged(it, downloadState, progress, true)
        }
    }

    companion object
}
