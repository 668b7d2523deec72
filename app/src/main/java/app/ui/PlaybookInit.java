/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke forwards a settings row's
 * container and red dot to the initializer's bindPlaybookEntry and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaybookInit extends FunctionReferenceImpl implements Function3 {
    /**
     * Accepts any Object as receiver; a value that is not a bridge fails with ClassCastException
     * on the first invoke, not here.
     */
    public PlaybookInit(Object bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initPlaybookView",
                "initPlaybookView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindPlaybookEntry(views.container, views.redDot);
        return Unit.INSTANCE;
    }
}
