/*
 * Shows a live center tab as a hybrid Lynx card inside a frame container. On each bind it builds
 * init JSON from the tab's Lynx data and position. If an earlier bind already created a view, it
 * only pushes that data into it. Otherwise it creates a view: a hybrid kit view when the spark
 * lite AB setting matches, a preloaded view for the reward tab, or a freshly opened spark
 * container. Each new view becomes the container's only child and is handed to the host together
 * with the view it replaces, and sparkView or hybridView keeps it for later binds.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import app.ui.CardType.FLARE_CARD
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterSparkLiteABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

internal class LynxCardViewHolder(view: View, private val listener: LiveCenterHost) : LiveCenterViewHolder(view, listener) {

    private var sparkView: SparkView? = null

    private var hybridView: KitView? = null

    private val container: FrameLayout = view.findViewById(R.id.n9z)

    override fun bindData(position: Int) {
        val tab = listener.getTabAt(position) ?: return

        // The renewed page appends an experiment flag, so a URL ending in "?a=1" gets
        // "&live_center_exp=1" added after it.
        val lynxUrl = if (LiveCenterNativePageRenew.isEnable()) "${tab.lynxUrl}&live_center_exp=1" else tab.lynxUrl
        val type = tab.layoutName
        val data = tab.lynxInitData
        val initData = if (LiveCenterStructureOpt.isEnable) {
            LynxInitialDataBuilder.buildInitialData(position, data, null).toJsonString()
        } else {
            JSONObject().apply {
                put("initial_data", JSONObject().apply {
                    put("lynx_data", data)
                    // The legacy payload sends one less than the adapter position, so position 3
                    // sends module_position 2.
                    put("module_position", position - 1)
                })
            }.toJsonString()
        }
        Logger.d("LiveCenterCards", "initData: $initData")

        // A holder that already has a view only pushes the new data, and only if the inner view is
        // a LynxView; the URL is not reloaded, so the first URL stays.
        if (sparkView != null) {
            (sparkView?.kitView as? LynxView)?.updateData(initData)
        } else if (hybridView != null) {
            (hybridView?.view as? LynxView)?.updateData(initData)
        } else if (LiveCenterSparkLiteABSetting.isMatch) {
            // If no container comes back, the frame is still emptied and hybridView becomes null,
            // so the next bind reaches this creation path again.
            val kitView = ServiceLocator.getHybridContainerService().createContainer(context, lynxUrl, dataChannel?.owner, false) {
            }
            if (kitView != null) {
                kitView.hybridContext?.initData = initData
                kitView.load()
            }
            container.removeAllChildren()
            kitView?.view?.also {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                container.addView(it, -1, -2)
            }
            // The host is given the previous and the new view before the field is overwritten.
            listener.replaceCallback(hybridView, kitView)
            hybridView = kitView
        } else if (type == "decoupling_live_reward" && AnimationCallbackHolder.enabled) {
            // The reward tab tries a preloaded view first; anything other than a SparkView falls
            // back to opening a fresh container.
            val spark = LynxPreloader.getPreloadView(
                context,
                lynxUrl,
                "live_slr_diamonds"
            )
            if (spark is SparkView) {
                (spark as? SparkView)?.also {
                    it.sparkContext?.initData = initData
                    container.removeAllChildren()
                    container.addView(it, -1, -2)
                    listener.replaceView(sparkView, it)
                    sparkView = it
                }
            } else {
                replaceSparkView(lynxUrl, initData)
            }
        } else {
            replaceSparkView(lynxUrl, initData)
        }

        // Flare cards in live studio mode log a show event on every bind, including rebinds that
        // only update data.
        if (tab.layoutName == FLARE_CARD.layoutName) {
            if (dataChannel?.get(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO) {
                LiveEventFactory.createEvent("livesdk_monitor_performance_module").apply {
                    setDataChannelLogs(dataChannel)
                    putValue("live_studio", "live_type")
                    putValue("anchor", "user_type")
                    putValue("show", "action_type")
                    putValue("flash", "module_name")
                }.eventLogger()
            }
        }
    }


    /**
     * Opens a spark container for the URL, sets its init data, loads it and makes it the frame's
     * only child, then hands the old and new view to the host and keeps the new one in sparkView.
     */
    private fun replaceSparkView(
        lynxUrl: String,
        initData: String
    ) {
        val kitView =
            ServiceLocator.getHybridContainerService().openContainer(
                context,
                lynxUrl,
                dataChannel?.owner,
                false
            ) {
            }
        Logger.d("LiveCenterCards", "lynxVH replaceSparkView: $lynxUrl")
        kitView.sparkContext?.initData = initData
        kitView.loadUrl()
        container.removeAllChildren()
        container.addView(kitView, -1, -2)
        listener.replaceView(sparkView, kitView)
        sparkView = kitView
    }
}
