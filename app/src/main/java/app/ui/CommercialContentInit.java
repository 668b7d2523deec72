/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke passes only the settings
 * row's container to the initializer's bindCommercialIcon.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CommercialContentInit extends FunctionReferenceImpl implements Function3 {
    public CommercialContentInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initCommercialContentToggle",
                "initCommercialContentToggle(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        // The row views arrive as the third of three untyped arguments; a value that is not a
        // SettingsItemViews throws ClassCastException before any binding happens.
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindCommercialIcon(views.container);
        return Unit.INSTANCE;
    }
}
