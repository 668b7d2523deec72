package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge
import kotlin.jvm.internal.AFwS226S0000000_6
import kotlin.jvm.internal.AwS365S0200000_6

class IntroViewBinder(receiver: PreviewSettingsConfigBridge
): FunctionReferenceBase(3,
    receiver,
    PreviewSettingsConfigBridge::class.java,
    "initIntroView",
    "initIntroView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
    0
),ThreeArgCallback{

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val p3 = p3 as SettingsItemViews
        val initializer = (receiver as PreviewSettingsConfigBridge).initializer
        p3.container?.let { ViewVisibilityUtils.setVisibility(8, it) }
        GaapManager.bind(initializer.dataChannel, AFwS226S0000000_6.`get$arr$`(11), AwS365S0200000_6(p3.container, initializer, 7))
        return Unit

    }

}
