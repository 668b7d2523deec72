/*
 * Describes a preview block and its end time, builds the text shown for it, and publishes itself
 * to a data channel.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.PreviewBlockInfoChannel
import com.bytedance.android.livesdk.dataChannel.BlockVisibilityChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

data class PreviewBlockInfo(
    val endTime: Long = 0,
    val logId: Long = 0,
    val punishSource: Int = 2,
    val detailUrl: String? = null,
    val perceptionInfo: PerceptionInfo? = null,
) {

    /**
     * Built once at construction: endTime -1 selects the or0 text; otherwise endTime is read as
     * seconds, so 3600 becomes 3,600,000 ms, formatted in the device's default time zone.
     */
    val displayText: String =
        (if (endTime == -1L) {
            ResourceUtils.getString(R.string.or0)
        } else {
            val unit = TimeUnit.SECONDS.toMillis(1).toInt()
            val date = Date(endTime * unit)
            val time = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date)
            val date2 = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date)
            val string = ResourceUtils.getString(R.string.or1)
            // The or1 template gets the HH:mm time at {0} and the dd-MM-yyyy date at {1}.
            string.replace("{0}", time).replace("{1}", date2)
        }) ?: ""

    fun publish(channel: DataChannel?) {
        channel?.put(PreviewBlockInfoChannel::class.java, this)
        // Listeners are notified only after the value has been stored.
        ChannelNotifier.post(BlockVisibilityChannel::class)
    }
}
