/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke forwards a settings row's
 * container and red dot to the initializer's bindOneStopShop, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SmbOneStopShopInit extends FunctionReferenceImpl implements Function3 {
    public SmbOneStopShopInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initSmbOneStopShopView",
                "initSmbOneStopShopView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        // Both casts, of the row views and of the bound receiver, must succeed, or
        // ClassCastException is thrown.
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindOneStopShop(views.container, views.redDot);
        return Unit.INSTANCE;
    }
}
