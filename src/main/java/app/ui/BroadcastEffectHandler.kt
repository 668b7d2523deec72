/*
 * Binds the live-effect subsystem to the page lifecycle callbacks of TakoPageDelegate.
 * attachFragment and detachFragment bind a DataChannel into shared singletons such as
 * EffectRepository2, ComposerManager, RecentStickerManager and EffectManagerHolder.
 * setInputEnabled and setLoading tear that shared state back down. The handler holds little state
 * of its own, so the teardown methods must undo what the attach methods set, or listeners and
 * channels outlive the page. openPage and scrollToTop handle separate one-off actions: applying a
 * resource strategy to a sticker view model, and ending the karaoke session.
 */
package app.ui

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bytedance.android.live.effect.api.EffectRelatedApi
import com.bytedance.android.live.effect.api.EffectRelatedApiTryModeProxy
import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectStrategyPreloadSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectStructureOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BroadcastEffectHandler : TakoPageDelegate {
    /**
     * Scene helper bound for PREVIEW in attachFragment. detachFragment binds it for BROADCAST, but
     * only when the strategy-preload setting allows.
     */
    val maskCallbacks = BroadcastSceneHelper()
    /**
     * Main-looper Handler created on the first getValue(). setInputEnabled uses it only to drop
     * all of its pending callbacks and messages.
     */
    val handler = LazyFactory2.lazy { Handler(Looper.getMainLooper()) }

    override fun openPage(pageName: String, pageKey: String, params: Map<String, Any>, callback: StatsCallback) {
        // Only the effect_resource_strategy page is handled. Any other pageName is ignored, and
        // callback is not invoked here.
        if (pageName == "effect_resource_strategy") {
            val viewModel = EffectViewModels.createStickerViewModel()
            // runCatching swallows bad parameters. A missing key turns into the string "null",
            // toInt() throws, and applyResourceStrategy is skipped with nothing reported. With
            // level "2" and force_downgrade_to_bottom "1", it receives 2 and 1.
            runCatching {
                val level = params["level"].toString().toInt()
                val downgrade = params["force_downgrade_to_bottom"].toString().toInt()
                viewModel.applyResourceStrategy(level, downgrade, callback)
            }
        }
    }

    override fun clearStickerCache(dataChannel: DataChannel) {
        // Cache clearing is gated by a remote setting; when the setting is off, this call does
        // nothing.
        if (LiveEffectStructureOptSetting.INSTANCE.shouldClearCache()) {
            EffectViewModels.createStickerViewModel().cutSameHelper.clearCache()
        }
    }

    override fun attachFragment(fragment: Fragment, dataChannel: DataChannel) {
        // RecentStickerManager is registered with the repository and given a fresh sticker view
        // model before the effect message below is sent.
        EffectRepository.get().addListener(RecentStickerManager)
        RecentStickerManager.currentViewModel = EffectViewModels.createStickerViewModel()
        (DataChannelGlobal.get(LiveStreamChannel::class.java) as LiveStreamController?)?.getLegacyEffectHolder()?.sendEffectMsg(112, 3, 0, "")
        EffectRepository2.bindDataChannel(dataChannel)
        maskCallbacks.attach(dataChannel, fragment, BroadcastScene.PREVIEW)
        ComposerManager.currentChannel = dataChannel
        val manager = EffectManagerHolder.get()
        manager.composerSetting = BeautyPreferences.composerSetting.get()
        manager.creativeConfig = ServiceLocator12.get(IHostCreativeTool::class.java).getCreativeConfig()
        // A negative stored filter index is reset to 0, so filter lookups start at the first
        // entry. Non-negative values are left alone.
        if (BeautyPreferences.filterIndex.get() < 0) {
            BeautyPreferences.filterIndex.set(0)
        }
        // The view model may come back null. In that case filterViewModel is null, filterJob stays
        // null, and no filter load starts.
        val viewModel: ComposerFilterViewModel? = FilterViewModelStore.of(ComposerFilterViewModelFactory()).get(ComposerFilterViewModel::class.java)
        manager.filterViewModel = viewModel
        // Filters load asynchronously in the view model's own scope, so the load ends when that
        // view model is cleared. The Job is kept on the manager.
        manager.filterJob = viewModel?.let { it.viewModelScope.launch { manager.loadFilters() } }
        // lastUpdateTime is set to 0 here for a fresh preview render. detachFragment instead seeds
        // it from the data channel.
        EffectMonitor.lastUpdateTime = 0L
        EffectMonitor.startRender("live_take_page")
    }

    /**
     * Sends the same kind of effect message as attachFragment with a different second argument,
     * then starts render tracking under the detail-page tag.
     */
    override fun onTakeDetailPage() {
        (DataChannelGlobal.get(LiveStreamChannel::class.java) as LiveStreamController?)?.getLegacyEffectHolder()?.sendEffectMsg(112, 1, 0, "")
        EffectMonitor.startRender("live_take_detail")
    }

    /**
     * Rebinds the singletons from attachFragment for the broadcast stage. It also swaps the
     * registered EffectRelatedApi for the try-mode proxy.
     */
    override fun detachFragment(fragment: Fragment, dataChannel: DataChannel) {
        EffectRepository.get().addListener(RecentStickerManager)
        RecentStickerManager.currentViewModel = EffectViewModels.createStickerViewModel()
        ComposerManager.currentChannel = dataChannel
        EffectRepository2.bindDataChannel(dataChannel)
        // Any pending sticker is unhidden before its reference is dropped, so it is not left
        // hidden.
        EffectRepository2.pendingItem?.isHidden = false
        EffectRepository2.pendingItem = null
        EffectRepository2.setVisible(false)
        ServiceLocator13.register(EffectRelatedApi::class.java, EffectRelatedApiTryModeProxy())
        EffectMonitor.lastUpdateTime = ViewUtils.lastUpdateTime(dataChannel)
        // The observer is stored under this handler as key. BroadcastSceneManager.removeAll in
        // setInputEnabled and setLoading is what drops it.
        BroadcastSceneManager.observers.put(this, BroadcastEffectObserver(this, dataChannel, fragment))
        if (LiveEffectStrategyPreloadSetting.INSTANCE.withStrategy()) {
            maskCallbacks.attach(dataChannel, fragment, BroadcastScene.BROADCAST)
        }
        // Background panels are prefetched only when the phase-2 setting is on and the room-switch
        // flag is not set.
        if (LiveBroadcastBackgroundPhase2.enable()
            && !ViewUtils.isTrue(DataChannelGlobal.get(RoomSwitchFlag::class.java) as Boolean?)) {
            val room = DataChannelGlobal.get(RoomChannel::class.java) as Room?
            val liveBackground = room?.mRoomAuthStatus?.anchorLevelPermission?.liveBackground ?: 1
            // A missing room or permission chain defaults to 1, so the panel is requested unless
            // LiveMode2.OFF has ordinal 1.
            if (liveBackground != LiveMode2.OFF.ordinal) {
                val viewModel = EffectViewModels.createBgViewModel()
                // The request runs in the fragment's lifecycle scope, so it is cancelled when the
                // fragment is destroyed.
                fragment.lifecycleScope.launch { viewModel.requestPanelList() }
            }
        }
    }

    override fun resumeFragment(fragment: Fragment, dataChannel: DataChannel) {}

    override fun refreshContent() {}

    /**
     * Tears down the effect state bound by attachFragment and detachFragment. When show is false,
     * it also releases the effect manager and ends C2PA reporting.
     */
    override fun setInputEnabled(show: Boolean, isPurePrivateMsg: Boolean) {
        // let only gives DataChannelGlobal the short name channel; every step in the block runs
        // unconditionally.
        DataChannelGlobal.let { channel ->
            (channel.get(LiveStreamChannel::class.java) as LiveStreamController?)?.getLegacyEffectHolder()?.sendEffectMsg(112, 2, 0, "")
            CurrentEffectHolder.clear()
            ComposerManager.currentChannel = null
            ComposerManager.listeners.clear()
            channel.removeObserver(this)
            EffectRepository2.release()
            EffectRepository.get().removeListener(EffectEventSink)
            EffectEventSink.currentChannel = null
            EffectEventSink.observer = null
            RecentStickerManager.onStickerChanged()
            // A null token makes removeCallbacksAndMessages clear everything queued on this
            // handler.
            handler.getValue().removeCallbacksAndMessages(null)
            ComposerFilterSlideHelper.release()
            BroadcastSceneManager.removeAll()
            EffectChangeListener3.observerMap.clear()
            EffectRepository.get().removeListener(EffectChangeListener3)
            EffectChangeListener3.list.clear()
        }
        EffectMonitor.lastUpdateTime = 0L
        if (!show) {
            EffectManagerHolder.get().release()
            // The current modification record is reported before it is cleared; reportDone
            // receives null as its first argument.
            EffectModificationLogger.reportDone(null, EffectModificationHolder.current)
            EffectModificationHolder.current = null
            // reset the C2PA reporting state
            C2PAManager.isReporting = false
            C2PAManager.lastRoomId = null
            C2PAManager.lastC2paState = false
            C2PAManager.pictureList.clear()
            // Cancelling the fallback scope stops any report still running in it. Setting it to
            // null makes useC2PAPicture build a new scope next time.
            C2PAManager.c2paScope?.cancel()
            C2PAManager.c2paScope = null
        }
        // Monitors, caches and the request counter are reset whatever show is, so the next attach
        // starts with empty effect, category and panel caches.
        EffectMonitor.cancellers.clear()
        EffectCacheHolder.effectCache.clear()
        EffectCacheHolder.categoryCache.clear()
        EffectCacheHolder.panelCache.clear()
        EffectCacheHolder.requestCount = 0
    }

    /**
     * When isLoading is false, releases the current sticker, the repository and the effect
     * manager, and detaches the event sink. When it is true, those are kept and a pending event is
     * flushed only if EffectEventSink.flag is set. Both paths then clear composer listeners, the
     * pending event, scene observers and monitors.
     */
    override fun setLoading(isLoading: Boolean) {
        if (!isLoading) {
            CurrentEffectHolder.clear()
            EffectRepository2.release()
            RecentStickerManager.onStickerChanged()
            EffectManagerHolder.get().release()
            LiveGoalEffectHelper.setFlag(true)
        }
        ComposerManager.currentChannel = null
        ComposerManager.listeners.clear()
        if (!isLoading) {
            EffectRepository.get().removeListener(EffectEventSink)
            EffectEventSink.currentChannel = null
            EffectEventSink.observer = null
        } else if (EffectEventSink.flag) {
            // The pending event must be dispatched before flag and pending are reset below; in the
            // other order it would be lost.
            EffectEventSink.dispatch(EffectEventSink.pending)
        }
        EffectEventSink.flag = false
        EffectEventSink.pending = null
        BroadcastSceneManager.removeAll()
        EffectMonitor.cancellers.clear()
    }

    override fun getCurrentState() = CachePolicy4.PREVIEW_AND_VIDEO_BROADCAST_PAGE

    override fun onReset() {}

    /**
     * Ends the karaoke session. It logs the current song, notifies the end with the current time
     * in whole seconds and the flag read from EffectTypes, then clears queued events, the song and
     * the session.
     */
    override fun scrollToTop() {
        val isEnabled = EffectTypes.resolveType(1).get() as Boolean
        LiveLogger.i("karaokeLog", "finishbroadcast: ${KaraokeStateNotifier.currentSong?.songId}")
        KaraokeStateNotifier.notifyEnd(3L, System.currentTimeMillis() / 1000, true, isEnabled)
        KaraokeStateNotifier.pendingEvents.clear()
        KaraokeStateNotifier.currentSong = null
        KaraokeStateNotifier.activeSession = null
    }
}
