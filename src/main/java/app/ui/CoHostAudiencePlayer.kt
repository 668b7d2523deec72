/*
 * Audience-side player for co-host rooms that turns a filtered rectangle into a layout event
 * posted on the data channel. It reads the real size and the fallback resolution from that
 * channel, and prefers the pull-stream player's packed video size when one is available. reset
 * posts a full-screen event and clears the stored rectangle.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.api.event.PlayerChangeLayoutParamEvent
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoSizeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoViewRealSizeChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.ies.sdk.datachannel.DataChannel

class CoHostAudiencePlayer(
    private val view: View?,
    owner: LifecycleOwner,
    private val channel: DataChannel?,
) : AbsSizeFilterStreamPlayer() {
    private val TAG = "CoHostAudienceRoomStreamPlayer"

    init {
        channel?.observeEvent(owner, PIPModeChangeEvent::class.java) { isPipMode ->

        }
    }

    /**
     * host端传的player fill的大小
     */
    override fun getRealSize(): android.graphics.Rect? {
        return channel?.get(MultiGuestV3VideoViewRealSizeChannel::class.java)
    }

    /**
     * 使用经过额外处理的size app VideoView进行修改
     */
    override fun applySize(size: android.graphics.Rect) {
        view ?: return
       // With no view nothing is posted, though updateSize has already stored the rectangle.
       // paddingRight works out to size.left: for Rect(10, 20, 110, 220) the width is 100, so it
       // is 110 - 100 = 10.
       val param = PlayerChangeLayoutParam(
            width = size.width(),
            height = size.height(),
            paddingTop = size.top,
            paddingLeft = size.left,
            paddingRight = size.right - size.width(),
            isRemoveAllRules = false,
            businessType = null,
            from = "CoHostAudienceRoomStreamPlayer#updateSizeAfterFilter",
        )
        Logger26.info(TAG, "updateSizeAfterFilter, rect = $size")
        //修改host view大小
        channel?.post(
            PlayerChangeLayoutParamEvent::class.java,
            param
        )
    }

    override fun getResolution(): Pair<Int, Int>? {
        // 优先通过播放获取当前size
        val videoSize = ServiceManager.getService(IPullStreamService::class.java)
            ?.getPlayerManager()?.player?.getVideoSize()
        // The packed int holds the width in the low 16 bits and the height in the high bits, so
        // 0x02D00500 gives 1280 by 720.
        if (videoSize != null) {
            // 分别取低16位和高16位
            return Pair(videoSize and 0xffff, videoSize shr 16)
        }
        // 播放器因为没有size，回退到Channel传参
        return channel?.get(MultiGuestV3VideoSizeChannel::class.java)
    }

    override fun reset() {
        val param = PlayerChangeLayoutParam(
            width = -1,
            height = -1,
            paddingTop = 0,
            paddingLeft = 0,
            paddingRight = 0,
            isRemoveAllRules = true,
            businessType = null,
            from = "MultiHostCrossAdapterImpl#resetToFullScreen",
        )
        channel?.post(PlayerChangeLayoutParamEvent::class.java, param)
        // Emptying the stored rectangle makes size fall back to getRealSize and lets the next
        // updateSize apply a rectangle equal to the previous one.
        filteredSize.setEmpty()
    }
}
