/*
 * Handles a successful response from the Service Plus info request started in
 * PcsAnchorServicePlusBehavior.onPanelOpen. It casts the response to a BaseResponse carrying
 * SMBMyServicePlusResponse.ResponseData. When the server sets showModeratorPinCardEntrance, the
 * pin-card option is enabled, and the moderator-pin guide has not been shown, it shows a guide
 * bubble. That bubble is anchored to the host toolbar's content view and uses the host's channel.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSMBPinCardOpt
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.SMBMyServicePlusResponse

/**
 * 服务加信息拉取成功后的处理：需要时展示「主持人 Pin 卡」引导气泡。
 */
class MyServicePlusResponseConsumer<T>(
    @JvmField val host: PcsAnchorServicePlusBehavior,
) : ValueConsumer<T> {

    override fun accept(response: T) {
        MethodTracer.begin("PcsToolbarAnchorServicePlusBehavior@57d9.fetchMyServicePlusPageApi\$1")
        // The cast assumes every response from this request has this exact data type.
        val shouldShowPinCard =
            ((response as BaseResponse<*>).data as SMBMyServicePlusResponse.ResponseData)
                .showModeratorPinCardEntrance
        if (shouldShowPinCard) {
            if (LiveSMBPinCardOpt.enable() &&
                AppSettingsHolder3.moderatorPinShown.value() != true
            ) {
                val text = ResourceUtils4.getStringResource(R.string.xfl)
                val guideType = GiftMessageType.GOLIVE_GUIDE_SERVICE_PLUS_MODERATOR_PIN
                val guide = DarkDetectSwitch.instance
                val viewHolder = LiveItemViewHolder(host.toolbarView?.contentView)
                viewHolder.text = text
                viewHolder.layoutWaiter = ModeratorPinGuideCallback(host)
                viewHolder.secondaryAction = ModeratorPinGuideAction.instance
                guide.show(GuideConfig2(viewHolder), guideType, host.channel)
            }
        }
        MethodTracer.end("PcsToolbarAnchorServicePlusBehavior@57d9.fetchMyServicePlusPageApi\$1")
    }
}
