/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke passes a settings row's
 * container, title, description and switch, in that order, to the initializer's bindManagerCues.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ManagerCueInit extends FunctionReferenceImpl implements Function3 {
    public ManagerCueInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initManagerCue",
                "initManagerCue(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        // Only the third argument is cast; it must be a SettingsItemViews, or ClassCastException
        // is thrown before the initializer is reached.
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindManagerCues(views.container, views.title, views.description, views.switchView);
        return Unit.INSTANCE;
    }
}
