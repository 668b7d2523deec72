package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS64S0210000_14

class MultiGuestLiveClickListener(
    val host: ShareTextBoxViewHolder,
    val isGuestLive: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewClickThrottle.isFastClick(500L, v)) {
            return
        }
        // 如果不是来自多人连麦
        if (!host.sharePackage.extras.getBoolean("key_is_from_multi_guest_live_event", false)) {
            host.send(isGuestLive)
            return
        }
        // 已确认过的话直接发送
        var isValue = false
        ServiceManager.get().getService(ILiveOuterService::class.java)?.let {
            it.getLiveEventService()?.let { liveEventOuterService ->
                isValue = liveEventOuterService.getLiveEventShieldConfirmValue()
            }
        }
        if (isValue) {
            host.send(isGuestLive)
            return
        }
        // 显示弹窗
        val alertView =
            ViewUtils.inflate(R.layout.crk, ViewUtils.getLayoutInflater(host.context), null)

        val shieldCheck = alertView.findViewById<TuxCheckBox>(R.id.dem)
        shieldCheck?.isChecked = host.inputReady

        // 创建对话框
        val alertBuilder = TextSheetBuilder(host.context).apply {
            setTitle(host.context.getString(R.string.v5y))
            setMessage(host.context.getString(R.string.v5w))
            customView = ViewWrapper(alertView)
        }
        DialogHelper.setupButtons(
            alertBuilder, AwS64S0210000_14(
                host, isGuestLive, shieldCheck, 8
            )
        )
        alertBuilder.setOnDismissAction(AFwS240S0000000_14.`get$arr$`(634))
        alertBuilder.cancelable = false
        CoinTaskDialog(alertBuilder).show()
    }
}
