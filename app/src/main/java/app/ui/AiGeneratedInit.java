/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge: invoke takes the fragment,
 * lifecycle owner and row views, and hands the row's container, switch and description to the
 * initializer's bindPreviewSwitch.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AiGeneratedInit extends FunctionReferenceImpl implements Function3 {
    public AiGeneratedInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initAiGenerated",
                "initAiGenerated(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        // The third argument must be a SettingsItemViews; anything else throws ClassCastException
        // here, before the initializer is touched.
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindPreviewSwitch(views.container, views.switchView, views.description);
        return Unit.INSTANCE;
    }
}
