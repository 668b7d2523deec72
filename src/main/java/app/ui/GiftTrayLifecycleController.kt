/*
 * Keeps the multi-guest gift tray in step with the layout. The controller is its own
 * LifecycleOwner: registerEvents moves it to STARTED and hands it to the data channel with the
 * layout-switch and PIP-mode event classes, and onDestroy moves it to DESTROYED.
 * notifyGiftPanelChange turns the session's layout type and user count into a tray type value. It
 * posts GiftPanelChangeData with mode 4 only when that differs from the channel's current value.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.android.live.liveinteract.api.CoHostAndMultiGuestSceneGiftPanelChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS575S0100000_13

/**
 * 礼物面板生命周期控制器
 * 负责管理礼物面板的生命周期事件和数据通道事件
 */
class GiftTrayLifecycleController(
    val dataChannel: DataChannel
) : LifecycleOwner {
    
    /**
     * Built with this controller as owner and returned by the lifecycle getter, so every state
     * change in this class goes through this one registry.
     */
    val lifecycleRegistry = LifecycleRegistry(this)
    
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    
    /**
     * 注册生命周期事件处理器
     */
    fun registerEvents() {
        // Raised to STARTED before the two registrations below, which both pass this controller as
        // owner; LifecycleRegistry by default requires these state changes on the main thread.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        
        dataChannel.XF2(
            this,
            MultiGuestLayoutRender.SwitchLayoutEvent::class.java,
            AwS575S0100000_13(this, 180)
        )
        
        dataChannel.XF2(
            this,
            PIPModeChangeEvent::class.java,
            AwS575S0100000_13(this, 181)
        )
    }
    
    fun onDestroy() {
        // A registry still at INITIALIZED, because registerEvents never ran, fails the first check
        // and is left as it is; only CREATED or higher is moved to DESTROYED.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }
    
    /**
     * 通知礼物面板变化
     */
    fun notifyGiftPanelChange() {
        val config = LiveMultiGuestGiftTrayOptSetting
        // With the optimization setting off, nothing is computed, logged or posted.
        if (!config.isOptimizeMultiGuest()) {
            return
        }
        
        val sessionLayoutType = LinkMicManager.getInstance().session.layoutType
        // Layout types 3 and 4 count as grid layout; any other value does not.
        val isInGridLayout = sessionLayoutType == 3 || sessionLayoutType == 4
        val guestCount = LinkMicManager.getInstance().session.users.size

        // Examples: 5 users in layout 3 give SMALL_TRAY_ON_WINDOW if that setting is on, else
        // SMALL_TRAY_ON_PUBLIC_SCREEN if that one is, else NORMAL_TRAY; 3 users in layout 4 give
        // SMALL_TRAY_ON_WINDOW; 3 users in layout 1, or 2 users anywhere, give NORMAL_TRAY.
        val optType = when {
            guestCount > 4 -> if (isInGridLayout) {
                if (LiveMultiGuestGiftTrayOptSetting.isSmallTrayOnWindow()) {
                    GiftTrayType.SMALL_TRAY_ON_WINDOW.value
                } else if (config.isSmallTrayOnPublicScreen()) {
                    GiftTrayType.SMALL_TRAY_ON_PUBLIC_SCREEN.value
                } else {
                    GiftTrayType.NORMAL_TRAY.value
                }
            } else {
                GiftTrayType.NORMAL_TRAY.value
            }
            guestCount > 2 && isInGridLayout -> GiftTrayType.SMALL_TRAY_ON_WINDOW.value
            else -> GiftTrayType.NORMAL_TRAY.value
        }

        val lastData: GiftPanelChangeData? = dataChannel.cd0(
            CoHostAndMultiGuestSceneGiftPanelChangeChannel::class.java
        )

        Logger20.info("live_host_change", "post MultiGuestSceneGiftPanelChangeChannel isInGridLayout:$isInGridLayout")
        Logger20.debug("live_host_change", "windowNum  $guestCount , optType $optType")

        // New data is handed on when lastData is null, or its optType differs or its mode is
        // not 4.
        if (lastData == null || lastData.optType != optType || lastData.mode != 4) {
            dataChannel.nU(
                CoHostAndMultiGuestSceneGiftPanelChangeChannel::class.java,
                GiftPanelChangeData(optType, 4)
            )
        }
    }
}
