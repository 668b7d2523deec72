/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke forwards only a settings
 * row's container to the initializer's bindRankSwitch and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RankingsSwitchInit extends FunctionReferenceImpl implements Function3 {
    public RankingsSwitchInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initRankingsSwitch",
                "initRankingsSwitch(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        // The row views must be a SettingsItemViews; otherwise ClassCastException is thrown and
        // the switch row is not bound.
        SettingsItemViews views = (SettingsItemViews) itemViews;
        ((PreviewSettingsConfigBridge) receiver).initializer.bindRankSwitch(views.container);
        return Unit.INSTANCE;
    }
}
