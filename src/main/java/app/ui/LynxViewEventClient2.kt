package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.hybrid.spark.page.SparkPopup
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClient
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelContentAssem
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS80S1000000_1

open class LynxViewEventClient2(
    @JvmField var host: Any?,
    @JvmField val type: Int
) : LynxViewClient() {

    final override fun LJII() {
        when (type) {
            0 -> reportDataUpdated(this)
            else -> super.LJII()
        }
    }

    final override fun LJIIJ() {
        when (type) {
            4 -> logDataLoaded(this)
            else -> super.LJIIJ()
        }
    }

    final override fun LJIILJJIL() {
        when (type) {
            2 -> detachLynxView(this)
            4 -> logContainerLoaded(this)
            else -> super.LJIILJJIL()
        }
    }

    final override fun LJJIIZ(updateFlag: String?, attachTo: Map<*, *>?, timingInfo: Map<*, *>?) {
        when (type) {
            0 -> reportTimingUpdate(this, updateFlag, attachTo, timingInfo)
            1 -> showTimingUpdateDialog(this, updateFlag, attachTo, timingInfo)
            else -> super.LJJIIZ(updateFlag, attachTo, timingInfo)
        }
    }

    final override fun onTimingSetup(cmd: Map<String, Any>?) {
        when (type) {
            0 -> logTimingSetup(this, cmd)
            3 -> onBannerTimingSetup(this, cmd)
            else -> super.onTimingSetup(cmd)
        }
    }

    companion object {

        @JvmStatic
        fun reportDataUpdated(client: LynxViewEventClient2) {
            val containerId = (client.host as LynxPageSession).containerId
            LynxPerfReporter.logEvent(containerId, "onDataUpdated", false, null, false)
        }

        @JvmStatic
        fun logDataLoaded(client: LynxViewEventClient2) {
            val assem = client.host as BundlePanelContentAssem
            EcomLogger.info("${assem.panelTag}:lynx data is loaded to container")
            (client.host as BundlePanelContentAssem).viewModel.setState(AFwS247S0000000_18.`get$arr$`(502))
        }

        @JvmStatic
        fun detachLynxView(client: LynxViewEventClient2) {
            val container = (client.host as SparkContext).LJJIJIL()
            var kitView: HybridKitView? = null
            try {
                if (container is SparkFragmentHolder) {
                    val sparkFragment = container.sparkFragment
                    if (sparkFragment != null) {
                        kitView = sparkFragment.kitView
                    }
                } else if (container is SparkPopup) {
                    val fragment = container.childFragmentManager.findFragmentByTag("popup")
                    if (fragment is SparkFragment) {
                        kitView = fragment.kitView
                    }
                } else if (container is SparkFragment) {
                    kitView = container.kitView
                }
            } catch (e: Exception) {
            }
            if (kitView is LynxView) {
                val tag = LynxViewTracker.pendingTags.remove(kitView)
                if (tag != null) {
                    AwS80S1000000_1(tag, 11)
                    TrackerLog.log()
                    LynxViewTracker.track(kitView, tag)
                }
            }
        }

        @JvmStatic
        fun logContainerLoaded(client: LynxViewEventClient2) {
            val assem = client.host as BundlePanelContentAssem
            EcomLogger.info("${assem.panelTag}:container load success")
            (client.host as BundlePanelContentAssem).viewModel
        }

        @JvmStatic
        fun reportTimingUpdate(
            client: LynxViewEventClient2,
            updateFlag: String?,
            attachTo: Map<*, *>?,
            timingInfo: Map<*, *>?
        ) {
            val session = client.host as LynxPageSession
            LynxPerfReporter.logEvent(session.containerId, "ec_lynx_update_flag", false, updateFlag, false)
            LynxPerfReporter.logEvent(session.containerId, "onTimingUpdate", false, null, false)
            LynxPerfReporter.updateTiming(session.containerId, timingInfo)
            val uri = session.schemaUri
            val routeTiming = LynxPerfReporter.getRouteTiming(true, uri)
            if (routeTiming != null && routeTiming.containsKey("route_start")) {
                val params = LinkedHashMap<String, Any>()
                params.putAll(routeTiming)
                val channel = LynxSchemaParser.getChannel(uri, false, false)
                params["channel"] = channel ?: ""
                if (LynxPerfReporter.attachJson) {
                    params["json"] = JsonHelper.toJson(routeTiming)
                }
                EventReporter.report("rd_tiktokec_lynx_perf", params)
            }
        }

        @JvmStatic
        fun showTimingUpdateDialog(
            client: LynxViewEventClient2,
            updateFlag: String?,
            attachTo: Map<*, *>?,
            timingInfo: Map<*, *>?
        ) {
            val activity = (client.host as SparkActivityHolder).activity
            if (activity != null && !timingInfo!!.isEmpty()) {
                val task = TimingUpdateTask(activity, null)
                TaskLauncher.launch(activity, LaunchPolicy.INSTANCE, task)
            }
        }

        @JvmStatic
        fun logTimingSetup(client: LynxViewEventClient2, cmd: Map<String, Any>?) {
            val containerId = (client.host as LynxPageSession).containerId
            LynxPerfReporter.logEvent(containerId, "onTimingSetup", false, null, false)
        }

        @JvmStatic
        fun onBannerTimingSetup(client: LynxViewEventClient2, cmd: Map<String, Any>?) {
            EcomLogger.debug("LynxPromotionBannerView, onTimingSetup")
            val bannerView = client.host as PromotionBannerView
            bannerView.timingReady = true
            bannerView.refreshState()
            (client.host as PromotionBannerView).onTimingSetupCallback?.invoke()
        }
    }
}
