/*
 * Binds a PreviewSettingsConfigBridge into a Kotlin three-argument function; invoking it passes
 * six views of one settings row to the bridge's initializer through startStatusCollection and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AgeRestrictedInit extends FunctionReferenceImpl implements Function3 {
    /**
     * Typed Object, so a receiver that is not a PreviewSettingsConfigBridge is caught only by the
     * cast in invoke.
     */
    public AgeRestrictedInit(Object bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initAgeRestrictedView",
                "initAgeRestrictedView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.startStatusCollection(views.container, views.title, views.description, views.redDot, views.switchView, views.tipsIcon);
        return Unit.INSTANCE;
    }
}
