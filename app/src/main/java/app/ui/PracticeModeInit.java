/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke passes a settings row's
 * container, title, description and icon to the initializer's bindPanelLayout and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PracticeModeInit extends FunctionReferenceImpl implements Function3 {
    public PracticeModeInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initPracticeModeView",
                "initPracticeModeView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        // The views are cast from the third argument; a different type throws ClassCastException
        // before bindPanelLayout runs.
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindPanelLayout(views.container, views.title, views.description, views.icon);
        return Unit.INSTANCE;
    }
}
