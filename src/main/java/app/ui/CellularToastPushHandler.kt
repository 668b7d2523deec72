package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.setting.services.ISpeedModeSetting

import kotlin.jvm.internal.AFwS177S0000000_3

/**
 * Inner push handler for the switch-to-cellular toast (message type 1018).
 */
class CellularToastPushHandler(viewShower: SpeedModeToastCallback?) :
    EmptyAlveVexListener(), AlveVexHandler4 {

    private var mPushController: AlveVexHandle? = null
    private val viewShower: SpeedModeCallback? = viewShower
    private var showCellularToastTime: Long = -1
    private val networkType: Lazy<Any?> = lazy(AFwS177S0000000_3.`get$arr$`(234))

    override fun getSupportedTypes(): IntArray = intArrayOf(1018)

    override fun shouldIntercept(message: AlveVexMessage?): Boolean = false

    override fun isAvailable(message: AlveVexMessage?): Boolean = true

    override fun isDismissible(message: AlveVexMessage?): Boolean = true

    override fun onBind(controller: AlveVexController?, message: AlveVexMessage?): CustomAlveVexBanner? {
        mPushController = controller
        return null
    }

    override fun onPushStart(message: AlveVexMessage?) {
        viewShower?.setVisible(true)
        showCellularToastTime = System.currentTimeMillis()
        val extra = mutableMapOf<String, String>().also {
            it["network_status"] = (networkType.value as Number).toInt().toString()
        }
        EventLogger13.trackEventAll("to_cellular_toast_show", extra)
    }

    override fun handleClick(clickType: Int, message: AlveVexMessage?): Boolean {
        val template = if (message != null) message.uiTemplate else null
        if (template == null) return false
        if (SpeedModeUiConfigHolder.getConfig().easyClick && clickType == 0 ||
            !SpeedModeUiConfigHolder.getConfig().easyClick && clickType == 3) {
            viewShower?.onDismiss()
            mPushController?.dismiss("dismiss_reason_confirmed", null, false)
            return true
        }
        return false
    }

    override fun onPushFailed(message: AlveVexMessage?, throwable: Boolean, result: String?) {
        if (result == "dismiss_reason_confirmed") {
            ServiceManager.get().getService(ISpeedModeSetting::class.java).setSpeedModeAccess(SpeedModeAccess.ALLOW)
            val duration = System.currentTimeMillis() - showCellularToastTime
            val extra = mutableMapOf<String, String>()
            extra["network_status"] = (networkType.value as Number).toInt().toString()
            extra["duration"] = duration.toString()
            EventLogger13.trackEventAll("to_cellular_toast_accept", extra)
        }
    }

    override fun onPushClosed() {
        viewShower?.setVisible(false)
    }
}
