/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoking it forwards a settings
 * row's container and red dot to the initializer's bindInGameRank, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InGameRankInit extends FunctionReferenceImpl implements Function3 {
    public InGameRankInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initInGameRank",
                "initInGameRank(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        // Each call reads the row views afresh from its third argument and keeps no state, so one
        // instance can bind several rows.
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindInGameRank(views.container, views.redDot);
        return Unit.INSTANCE;
    }
}
