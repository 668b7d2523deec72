/*
 * Sets up karaoke for a channel during construction. It gets the view model, starts collecting its
 * events, triggers its loader and runs KaraokeChannelInitializer. For video rooms it then branches
 * on role. A non-anchor sets the current song when the room's karaoke info allows it. The anchor
 * may attach a hover show/hide observer and switches karaoke mode on or off. release undoes the
 * shared state.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.effect.karaoke.KaraokeHoverWidget
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestSettingForKaraokeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KaraokeLazy(
    val owner: LifecycleOwner,
    val channel: DataChannel,
    canHover: Boolean
) {

    /**
     * May be null, and every use is null-safe, so setup still runs without a view model.
     */
    val karaokeViewModel: KaraokeViewModel?

    var job: Job? = null

    init {
        channel.get(ZeroLongStateA::class.java)
        val roomStruct = channel.get(RoomChannel::class.java)
        // 1 for the anchor, 2 for everyone else
        val role = if (isAnchor(channel)) 1 else 2
        karaokeViewModel = KaraokeHelper.getViewModel(channel)
        Logger26.log("KLazy#observe", "")
        // Only this job is kept and cancelled by release. The other launches run until the owner's
        // lifecycle scope ends.
        job = owner.lifecycleScope.launch {
            karaokeViewModel?.observe(
                owner,
                latestStart = true,
                onFirst = { event: KaraokeEvent? -> },
                collect = { event ->
                    when (event) {
                        is ActionEnded, ActionSeated, ActionEndSeatSpeaker, ActionCloseMic -> Unit

                        else -> Unit
                    }
                }
            )
        }
        karaokeViewModel?.getLoader()?.load()
        // Karaoke info is dropped when there is no room or the host app context reports isCoin,
        // and the later checks then treat karaoke as off.
        val karaokeInfo = if ((roomStruct == null) || ServiceLocator26.get(IHostAppContext::class.java).isCoin) null else roomStruct.karaokeInfo
        KaraokeChannelInitializer(role, channel, owner, karaokeViewModel, karaokeInfo)
        // Only video streams reach the role branches. Other modes stop after initialization and
        // the settings observer.
        if (roomStruct != null && roomStruct.streamType == LiveMode.VIDEO) {
            if (role != 1) {
                // canHover writes karaokeStatus true into the room's own info object, and the
                // check below reads that value.
                if (karaokeInfo != null && canHover) {
                    karaokeInfo.karaokeStatus = true
                }
                // makes sure the karaoke config is loaded
                KaraokeHelper.karaokeConfig.value
                if (karaokeInfo != null && karaokeInfo.displayKaraoke && karaokeInfo.karaokeStatus) {
                    val paidEvent = roomStruct.paidEvent
                    // Skipped when paidType is 1, liveSubOnly is 1 or commercePermission is 1.
                    if ((paidEvent == null || paidEvent.paidType != 1) && roomStruct.liveSubOnly != 1L) {
                        val commerceStruct = roomStruct.commerceStruct
                        if (commerceStruct == null || commerceStruct.commercePermission != 1) {
                            owner.lifecycleScope.launch {
                                // The channel status is read when the coroutine runs, not when it
                                // is launched.
                                val channelStatus2 = karaokeViewModel?.channelData?.value?.channelStatus
                                if (channelStatus2?.onlineConnectionStatus == 2) {
                                    KaraokeHelper.karaokeConfig.value.emitEvent(BattleFinished)
                                }
                            }
                            val song = karaokeInfo.song
                            // Conversion runs only for a non-null song, and the current song is
                            // updated only when conversion returns a value.
                            val convertSong = if (song != null) KaraokeSongConverter.convert(song, null) else null
                            Logger26.log("KLazy", karaokeInfo.song.toString())
                            if (convertSong != null) {
                                owner.lifecycleScope.launch {
                                    karaokeViewModel?.state?.updateCurSong(convertSong)
                                }
                            }
                        }
                    }
                }
            } else {
                Logger26.log("KLazy", karaokeInfo?.song.toString())
                // True when the click report's entry source is h5_karaoke, and passed on to
                // switchKaraokeMode.
                val z = ClickReportState.enterFrom == "h5_karaoke"
                // Needs canHover and karaoke not yet on. For example, canHover true with
                // karaokeStatus false gives true.
                val isFirst = canHover && (karaokeInfo == null || !karaokeInfo.karaokeStatus)
                // Karaoke mode is switched on only when the info says it is active and the KARAOKE
                // scenario can coexist. Otherwise it is switched off.
                if (karaokeInfo != null && karaokeInfo.karaokeStatus && ScenarioType.KARAOKE.canCoexist()) {
                    Logger26.log("KLazy", karaokeInfo.song.toString())
                    // The hover observer is attached only when a song exists and
                    // KaraokeStatusChannel holds true.
                    if (karaokeInfo.song != null && isTrue(channel.get(KaraokeStatusChannel::class.java))) {
                        owner.lifecycleScope.launch {
                            LiveDataEventExtKt.observe(
                                KaraokeHoverWidget.Companion.hoverEvent(),
                                owner, true, {},
                                androidx.lifecycle.Observer { event: KaraokeHoverEvent? ->
                                    when (event) {
                                        // Every event other than Show hides the hover view, and
                                        // that includes null.
                                        !is Show -> KaraokeHoverWidget.Companion.hoverView().hide()
                                        else -> KaraokeHoverWidget.Companion.hoverView().show()
                                    }
                                }
                            )
                        }
                    }
                    karaokeViewModel?.switchKaraokeMode(true, z, isFirst)
                } else {
                    Logger26.log("KLazy", "3")
                    karaokeViewModel?.switchKaraokeMode(false, z, isFirst)
                }
            }
        }
        channel.observe(owner, MultiGuestSettingForKaraokeChannel::class.java) { }
    }

    fun release() {
        Logger26.log("KLazy#release", "")
        // Detaches this object from the global data channel.
        DataChannelGlobal.instance.removeObserver(this)
        karaokeViewModel?.let { viewModel ->
            Logger26.log("KLazy#reset", "")
            // Clears the whole shared download task registry, not just tasks started here, and
            // only when a view model exists.
            DownloadTaskRegistry.tasks.clear()
            viewModel.state.cache.clear()
        }
        // Only an active job is cancelled, which stops the view model event collection.
        if (job?.isActive == true) {
            job?.cancel(null)
        }
    }
}
