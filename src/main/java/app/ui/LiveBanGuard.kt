package app.ui

import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS226S0000000_6

object LiveBanGuard {

    var dataChannel: DataChannel? = null

    fun isSetEffectBlocked(): Boolean {
        val room: Room? = getRoom(dataChannel)
        val capability = dataChannel
            ?.queryData(LiveBanCapabilityChannel::class.java) as BanCapability?
        if (capability != null && capability.banned) {
            ToastUtils.showToast(R.string.poe)
            return true
        }
        val state = CppUnlockChecker.resolveCppUnlockState(
            dataChannel,
            AFwS226S0000000_6.`get$arr$`(215),
            null,
            null,
            DisplayUtils3.getStringResource(R.string.n8l),
            false
        )
        return room != null && room.cppVersion == 1 && state != SwitchState4.ON
    }
}
