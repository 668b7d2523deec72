package app.ui

import android.content.Context
import com.bytedance.android.livesdk.userservice.UserApi
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import Y.ActionConsumer5
import Y.LiveCallbackDispatcher3

object GiftGallerySwitch {
    fun currentState(): SwitchState7 {
        val value = DataChannelGlobal.instance
            .get(RoomIdKey::class.java) as Long?
        return SwitchState7.parse(value ?: 0L)
    }

    fun toggleSetting(
        context: Context?,
        event: UpdateGiftSettingRequest,
        callback: ShareSettingCallback
    ) {
        context ?: return
        if (event.state == SwitchState7.UNKNOWN) return
        if (event.state == SwitchState7.OFF) {
            val alertDialogPositive = AwS411S0200000_17(event, callback, 15)
            val alertDialogNegative = AwS544S0100000_17(callback, 125)
            val builder = AlertDialogBuilder(context)
                .bindDialog(AwS360S0200000_1(alertDialogPositive, alertDialogNegative, 67))
                .setTitleRes(R.string.vda)
                .setMessageRes(R.string.vd_)
                .setContentArray(AFwS217S0000000_1.`get$arr$`(211))
            CoinTaskDialog(builder).show()
            LiveEventFactory.createEvent("livesdk_gift_gallery_opt_out_popup")
                .setChannelGlobals()
                .putValue("user", "user_type")
                .putValue(UserService.getInstance().user().getCurrentUserId(), "user_id")
                .log()
        } else {
            updateSetting(event, callback)
        }
        LiveEventFactory.createEvent("livesdk_gift_gallery_setting_toggle")
            .setChannelGlobals()
            .putValue("user", "user_type")
            .putValue(if (event.state == SwitchState7.ON) "toggle_on" else "toggle_off", "toggle_status")
            .log()
    }

    fun updateSetting(event: UpdateGiftSettingRequest, callback: ShareSettingCallback) {
        val api = ServiceLocator12.get().getService(UserApi::class.java)
        api.updateSwitch(15L, event.state.value)
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                LiveCallbackDispatcher3(event, callback, 2),
                ActionConsumer5(callback, 45)
            )
    }
}
