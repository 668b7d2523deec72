/*
 * Chooses the tray style from a setting and the data channel, ignoring the compact flag, and
 * reports a fixed container height of 92 dp in pixels.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.dataChannel.GiftSmallTray
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayMinusScreenStyleFixSetting

class GiftTrayLayoutV3(context: Context) : GiftTrayView3(context) {
    override fun styleFor(compact: Boolean): GiftTrayStyle {
        if (LiveGiftTrayMinusScreenStyleFixSetting.isEnable()) {
            val channel = this.dataChannel
            // A null channel, or a GiftSmallTray value that is null or false, yields the medium
            // style.
            return if (channel != null && channel.get(GiftSmallTray::class.java) == true) {
                GiftTrayStyle.MULTI_HOST_SMALL
            } else {
                GiftTrayStyle.ONE_HOST_MEDIUM_V3
            }
        } else {
            return GiftTrayStyle.ONE_HOST_MEDIUM_V3
        }
    }

    override fun getContainerHeight(): Int {
        return DimenUtils.dpToPx(92)
    }
}
