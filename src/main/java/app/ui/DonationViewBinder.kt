/*
 * Binds the donation row: invoke reads the row container and, when the initializer has a data
 * channel, observes the room creation info channel with the initializer's fragment, passing the
 * container and initializer to the observer.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import kotlin.jvm.internal.AwS365S0200000_6

class DonationViewBinder(
    receiver: PreviewSettingsConfigBridge
): FunctionReferenceBase(3,
    receiver,
    PreviewSettingsConfigBridge::class.java,
    "initDonationView",
    "initDonationView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
    0
),ThreeArgCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The first two arguments are ignored; a third argument that is not SettingsItemViews
        // throws ClassCastException.
        val p3 = p3 as SettingsItemViews
        val initializer = (receiver as PreviewSettingsConfigBridge).initializer
        val container = p3.container

        initializer.dataChannel?.let {
            it.observe(initializer.fragment, RoomCreateInfoChannel::class.java,AwS365S0200000_6(container,initializer,6))
        }
        return Unit

    }
}
