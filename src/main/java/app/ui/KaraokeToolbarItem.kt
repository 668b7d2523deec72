/*
 * Drives the karaoke toolbar entry, which starts karaoke through the broadcast service's level
 * check. observeChannel stores the data channel that onClick, startKaraoke and onShow later read.
 * It then registers startKaraoke with disableFunctionAccordingLevel without a channel or tips.
 * onClick makes the same call with the channel, the tips and the title. startKaraoke triggers the
 * karaoke module, logs a click event with interaction parameters and then asks the toolbar pop-up
 * to close.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.KaraokeTriggerEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorWidgetLazyInit
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class KaraokeToolbarItem : PollViewContract {

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var showLogged: Boolean = false

    /**
     * Uses only view and forwards it to onClick, which reads the dataChannel field set by
     * observeChannel instead of the argument here.
     */
    override fun bindView(
        view: View?,
        dataSource: String?,
        presenter: WeakReference<Presenter>?,
        dataChannel: DataChannel?,
        drawOutside: Boolean,
        totalWeight: Int
    ) {
        onClick(view)
    }

    override fun observeChannel(view: View?, lifecycleOwner: LifecycleOwner, dataChannel: DataChannel?) {
        this.dataChannel = dataChannel

        ServiceLocator26.getService(IBroadcastService::class.java)
            .disableFunctionAccordingLevel(null, { LiveHostWidgetKaraoke.value() }, {
                this.startKaraoke()
            }, null, null, null)
    }

    override fun unobserveChannel(dataChannel: DataChannel?) {
        // Removes observers registered on the stored channel with this item as owner; the field
        // itself is kept.
        this.dataChannel?.removeObservers(this)
    }

    override fun onClick(view: View?) {
        ServiceLocator26.getService(IBroadcastService::class.java)
            .disableFunctionAccordingLevel(this.dataChannel, { LiveHostWidgetKaraoke.value() }, {
                this.startKaraoke()
            }, { LiveHostWidgetKaraokeTips.value }, ResourceUtils4.getStringResource(R.string.n59), true)
    }

    override fun getTitleRes(): Int {
        return R.string.n59
    }

    /**
     * When lazy widget init is on, the trigger event is posted before the module is handed the
     * channel. The module is used through KaraokeModuleImpl and receives false as its second
     * argument.
     */
    fun startKaraoke() {
        if (LiveAnchorWidgetLazyInit.enable()) {
            dataChannel?.post(KaraokeTriggerEvent::class.java, true)
        }

        val karaokeModule = ServiceLocator26.getService(IEffectService::class.java).karaokeModule
        if (karaokeModule != null) {
            (karaokeModule as KaraokeModuleImpl).handleChannel(dataChannel, false)
        }

        val params = HashMap<String, String>()
        ServiceLocator26.getService(IInteractService::class.java).fillLogParams(params)
        LiveEventFactory.createEvent("livesdk_live_karaoke_click").apply {
            setDataChannelLogs(dataChannel)
            putAllParams(params)
            send()
        }

        // Sent last, after the module call and the click log, so the pop-up is dismissed only at
        // the end of the start sequence.
        dataChannel?.notifyEvent(DismissToolbarPopEvent::class.java)
    }

    /**
     * v1 and the line-optimized panel share dy8, and v2 and the default share d8l, with v1 checked
     * first.
     */
    override fun getLayoutRes(): Int {
        if (LiveHostSettingsUIConfig.v1()) {
            return R.attr.dy8
        }
        if (LiveHostSettingsUIConfig.v2()) {
            return R.attr.d8l
        }

        if (LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine()) {
            return R.attr.dy8
        }
        return R.attr.d8l
    }

    override fun onShow() {
        // At most one show event per instance; showLogged is never cleared.
        if (showLogged) return
        showLogged = true
        val params = HashMap<String, String>()
        ServiceLocator26.getService(IInteractService::class.java).fillLogParams(params)
        LiveEventFactory.createEvent("livesdk_live_karaoke_show").apply {
            setDataChannelLogs(dataChannel)
            putAllParams(params)
            send()
        }
    }

    override fun onHide() {
    }

}
