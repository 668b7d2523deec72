/*
 * Function object bound to a PreviewSettingsConfigBridge that, when invoked with a settings row's
 * views, looks up the IRoomFunctionService and has it bind the row's container, subtitle and
 * switch together with the bridge's fragment transaction and data channel.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;

public final class RegionLabelInit extends FunctionReferenceBase implements ThreeArgCallback {
    public RegionLabelInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initRegionLabel",
                "initRegionLabel(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        SettingsItemViews views = (SettingsItemViews) itemViews;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        BasePreviewSettingMainFragmentSheetInitializer initializer = bridge.initializer;
        View view = views.container;
        ScalableTextView2 subtitle = views.subtitle;
        SwitchView2 switchView = views.switchView;
        FragmentTransaction2 fragmentTransaction = bridge.fragmentTransaction;
        DataChannel dataChannel = bridge.dataChannel;
        // The result is discarded; the call only throws NullPointerException when the bridge's
        // initializer is null, and it does so before the service lookup.
        initializer.getClass();
        // The lookup can yield null, and then nothing is bound and invoke still returns Unit;
        // otherwise the two parameters after the switch are passed as null.
        IRoomFunctionService service = ServiceLocator26.getService(IRoomFunctionService.class);
        if (service != null) {
            service.bindRegionLabel(view, subtitle, switchView, null, null, fragmentTransaction, dataChannel);
        }
        return Unit.INSTANCE;
    }
}
