/*
 * Manages the live-event countdown sticker for the edit page. The countdown model is read from the
 * shared ShortVideoContext. A CountDownStickerHandler is registered with StickerManagerView in
 * onCreate, and the sticker holder is shown again in onResume. The add and delete analytics share
 * one set of event fields. Dependencies come from the DI container, and the sticker API is
 * resolved lazily and may be null. When AsyncComponentGate is enabled, registration and showing
 * wait for ComponentReadyNotifier. Otherwise they run at once if the API is found, and only that
 * path hides the sticker while recording.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel

class LiveEventCountDownStickerPresenter(override val diContainer: DiContainer) : BaseComponent(),
    CountDownStickerProvider, DiContainerOwner {
    override val apiComponent: LiveEventCountDownStickerPresenter = this

    @JvmField
    var cachedCountDownModel: LiveEventCountDownStickerModel? = null

    private val shortVideoContext: ShortVideoContext by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)
    /**
     * Lazy and nullable; every use below checks for null before touching it.
     */
    private val infiniStickerApi: StickerManagerView? by DiProvider.provideLazy(diContainer, StickerManagerView::class.java, null)
    val recordControlApi: RecordControlApi by DiProvider.provide(diContainer, RecordControlApi::class.java, null)

    /**
     * Takes the first entry of the creative model's countdown list through ListUtils.firstOrNull.
     */
    fun countDownModel(): LiveEventCountDownStickerModel? {
        return ListUtils.firstOrNull(
            shortVideoContext.creativeModel.stickerModel.liveEventCountDownStickerModel
        )
    }

    private fun reportStickerDelete(model: LiveEventCountDownStickerModel) {
        val params = EventParams()
        buildEventParams(params, model)
        EventTracker.trackEventAll("livesdk_live_event_sticker_delete", params.params)
    }

    fun reportStickerAddComplete(model: LiveEventCountDownStickerModel) {
        val params = EventParams()
        buildEventParams(params, model)
        EventTracker.trackEventAll("livesdk_live_event_sticker_add_complete", params.params)
    }

    /**
     * Fills the fields shared by the add and delete reports. putValue and putInt take the value
     * first and the key second, which is the reverse of putString. is_free is always 1 and
     * add_type is always "add".
     */
    private fun buildEventParams(params: EventParams, model: LiveEventCountDownStickerModel): EventParams {
        params.putString("anchor_id", (AccountServiceLocator.getService() as AccountUserServiceImpl).getCurUserId())
        params.putString("enter_from", "video_edit_page")
        params.putValue(model.eventId, "live_event_id")
        params.putString("add_type", "add")
        params.putString("shoot_way", shortVideoContext.shootWay)
        params.putInt(1, "is_free")
        return params
    }

    /**
     * Does nothing when the sticker API is unavailable. Otherwise it deselects the given sticker
     * and takes the first countdown holder, which may be null. It then runs
     * AddLiveEventStickerSuspend on a scope backed by the IO dispatcher.
     */
    fun addCountDownSticker(model: StickerModel?) {
        val infiniStickerApi = infiniStickerApi
        if (infiniStickerApi == null) {
            return
        }
        infiniStickerApi.setStickerSelected(model, false)
        val holder = ListUtils.firstOrNull(
            infiniStickerApi.getStickerHolders(StickerType.LIVE_EVENT_COUNTDOWN)
        )
        launch(
            createScope(IoDispatcher.dispatcher),
            null,
            null,
            AddLiveEventStickerSuspend(holder, this, model, null),
            3
        )
    }

    /**
     * Nothing is shown in retake mode or in editor pro record mode. Each lookup returns early on
     * null. When a holder exists, it is made visible at alpha 0.6 and then re-added through
     * addStickerWithCallback.
     */
    override fun showCountDownSticker() {
        if (shortVideoContext.cameraComponentModel.isRetakeMode) {
            return
        }
        if (shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
            return
        }
        val infiniStickerApi = infiniStickerApi ?: return
        val holders = infiniStickerApi.getStickerHolders(StickerType.LIVE_EVENT_COUNTDOWN) ?: return
        val holder = ListUtils.firstOrNull(holders) ?: return
        holder.isVisible = true
        holder.setAlpha(0.6f)
        this.infiniStickerApi?.addStickerWithCallback(false, "", holder, null, null, null)
    }

    override fun onCreate() {
        super.onCreate()
        val diContainer = diContainer
        // When enabled, the sticker API may not be resolved yet, so wait until it is ready.
        if (AsyncComponentGate.isEnabled()) {
            // Registration waits until StickerManagerView is ready. This branch does not wire the
            // record start and stop observers.
            diContainer.get(ComponentReadyNotifier::class.java, null).whenReady(StickerManagerView::class.java) { api: StickerManagerView ->
                api.registerStickerHandler(CountDownStickerHandler(this, LiveEventCountDownStickerModel::class.java))
            }
        } else {
            val infiniStickerApi = diContainer.findComponent(null, StickerManagerView::class.java)
            if (infiniStickerApi != null) {
                infiniStickerApi.registerStickerHandler(CountDownStickerHandler(this, LiveEventCountDownStickerModel::class.java))
                // The observers are bound to this component's lifecycle. They hide the first
                // countdown holder when recording starts and show it again when recording stops.
                recordControlApi.recordStartEvent().observe(this) {
                    ListUtils.firstOrNull(infiniStickerApi.getStickerHolders(StickerType.LIVE_EVENT_COUNTDOWN))?.isVisible = false
                }
                recordControlApi.recordStopEvent().observe(this) {
                    ListUtils.firstOrNull(infiniStickerApi.getStickerHolders(StickerType.LIVE_EVENT_COUNTDOWN))?.isVisible = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val diContainer = diContainer
        if (AsyncComponentGate.isEnabled()) {
            diContainer.get(ComponentReadyNotifier::class.java, null).whenReady(StickerManagerView::class.java) { _: StickerManagerView ->
                showCountDownSticker()
            }
        } else {
            val infiniStickerApi = diContainer.findComponent(null, StickerManagerView::class.java)
            if (infiniStickerApi != null) {
                // doOnStickersReady delays showCountDownSticker until the sticker holders exist.
                infiniStickerApi.doOnStickersReady { showCountDownSticker() }
            }
        }
    }

    /**
     * Clears the whole countdown list, not only the given model. The deletion is then reported
     * with the given model's event id.
     */
    fun removeCountDownSticker(model: LiveEventCountDownStickerModel) {
        val ms = shortVideoContext.creativeModel.stickerModel.liveEventCountDownStickerModel
        ms.clear()
        reportStickerDelete(model)
    }
}
