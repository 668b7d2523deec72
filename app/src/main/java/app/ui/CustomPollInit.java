/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke passes a settings row's
 * container to the initializer's bindPollEntrance, with the remaining three parameters set to
 * null.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CustomPollInit extends FunctionReferenceImpl implements Function3 {
    /**
     * The receiver is accepted as Object; it must be a PreviewSettingsConfigBridge, or the cast in
     * invoke throws.
     */
    public CustomPollInit(Object bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initCustomPollView",
                "initCustomPollView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindPollEntrance(views.container, null, null, null);
        return Unit.INSTANCE;
    }
}
