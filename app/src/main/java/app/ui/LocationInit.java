/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke forwards a settings row's
 * container and description, plus the bridge's own data channel, to the initializer's
 * bindAboveGoLiveButton.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocationInit extends FunctionReferenceImpl implements Function3 {
    public LocationInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initLocationNew",
                "initLocationNew(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        SettingsItemViews views = (SettingsItemViews) itemViews;
        // The bridge is kept in a local because both its initializer and its dataChannel are read;
        // the data channel is the one input not taken from the row.
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        bridge.initializer.bindAboveGoLiveButton(views.container, views.description, bridge.dataChannel);
        return Unit.INSTANCE;
    }
}
