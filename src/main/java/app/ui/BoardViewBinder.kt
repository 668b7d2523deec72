/*
 * Binds the multi-guest entrance row: invoke hands the row's views to the bridge's initializer
 * and, when a data channel exists, also observes panel layout type change events with the
 * initializer's lifecycle owner.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge
import kotlin.jvm.internal.AwS51S0500000_6

class BoardViewBinder(
    receiver: Any?
): FunctionReferenceBase(
    3,
    receiver,
    PreviewSettingsConfigBridge::class.java,
    "initBoard",
    "initBoard(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
    0
),ThreeArgCallback{

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Only the third argument is read; anything other than SettingsItemViews throws
        // ClassCastException.
        var p3 = p3 as SettingsItemViews
        val initializer = (receiver as PreviewSettingsConfigBridge).initializer
        initializer.bindMultiGuestEntrance(p3.container, p3.redDot, p3.chevronIcon, p3.title)
        // Without a data channel the entrance is still bound, but no layout listener is
        // registered.
        initializer.dataChannel?.let {
            val container = p3.container;
            val entranceTitle = p3.title;
            val entranceChevron = p3.chevronIcon;
            val entranceRedDot = p3.redDot;
            it.observeEvent(initializer.lifecycleOwner, PanelLayoutTypeChangeEvent::class.java, AwS51S0500000_6(initializer, container,entranceTitle,entranceChevron,entranceRedDot, 1));
        }
        return Unit

    }

}
