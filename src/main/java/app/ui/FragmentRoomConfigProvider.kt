/*
 * Implements SkylightRoomController by forwarding each query either to the room controller from
 * roomControllerProvider, which is invoked fresh on every call, or to the LiveTabView for playing
 * state and tab bounds. When the provider returns null, queries fall back to false, -1, null or 0,
 * and bounds are left untouched. The pause, resume, pull-down, slide and bottom-bounds callbacks
 * do nothing.
 */
package app.ui

import android.graphics.Rect
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

/**
 * 为天窗提供当前直播间的状态与进房配置
 * @see [LiveTabView]
 */
class FragmentRoomConfigProvider(
    val providerCallback: LiveTabView,
    val enterRoomConfig: EnterRoomConfig,
    val roomControllerProvider: (() -> LiveRoomController?)
) : SkylightRoomController {

    override fun getRoomId(): Long {
        // Returns 0 when getEnterConfig returns null or its mRoomsData is null.
        return getEnterConfig()?.mRoomsData?.roomId ?: 0L
    }

    override fun isPageActive(): Boolean {
        val controller = roomControllerProvider.invoke()
        return if (controller == null) {
            false
        } else {
            controller.currentFragment?.isPageActive() == true
        }
    }

    override fun isPlaying(): Boolean {
        return providerCallback.isPlaying()
    }

    override fun pauseRoom() {}

    override fun resumeRoom() {}
    override fun onPullDown(percent: Float) {}

    override fun onSlideOffset(slideOffset: Float) {}

    override fun fillPlayerBounds(bounds: Rect) {
        roomControllerProvider.invoke()?.let {
            val host = it.currentFragment
            host?.fillPlayerBounds(bounds)
        }
    }

    override fun fillBottomBounds(rect: Rect) {
    }

    override fun fillTabBounds(bounds: Rect) {
        providerCallback.fillTabBounds(bounds)
    }

    override fun fillRoomBounds(bounds: Rect) {
        roomControllerProvider.invoke()?.let {
            val host = it.currentFragment
            host?.fillRoomBounds(bounds)
        }
    }

    override fun getEnterConfig(): EnterRoomConfig? {
        val controller = roomControllerProvider.invoke() ?: return null
        val config = controller.currentFragment?.enterConfig
        // The current fragment's config wins. The constructor's enterRoomConfig is used only at
        // position 0, and any other position yields null.
        return if (config != null) {
            config
        } else if (getCurrentPosition() == 0) {
            enterRoomConfig
        } else null
    }

    override fun getCurrentPosition(): Int {
        return roomControllerProvider.invoke()?.currentPosition ?: -1
    }

    override fun isRoomReady(): Boolean {
        return roomControllerProvider.invoke()?.isRoomReady() ?: false
    }
}
