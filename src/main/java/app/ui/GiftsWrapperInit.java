/*
 * Function object bound to a PreviewSettingsConfigBridge that, when invoked with a settings row's
 * views, does the row setup itself: it records the row's container as the initializer's scroll
 * target, makes it visible and gives it a click listener built from the bridge.
 */
package app.ui;

import app.listener.PreviewSettingsClickListener;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class GiftsWrapperInit extends FunctionReferenceBase implements ThreeArgCallback {
    public GiftsWrapperInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initGiftsWrapper",
                "initGiftsWrapper(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        SettingsItemViews views = (SettingsItemViews) itemViews;
        PreviewSettingsConfigBridge bridge = (PreviewSettingsConfigBridge) this.receiver;
        BasePreviewSettingMainFragmentSheetInitializer initializer = bridge.initializer;
        View container = views.container;
        // This is assigned before the null check, so a row without a container sets
        // scrollTargetView to null.
        initializer.scrollTargetView = container;
        if (container != null) {
            ViewUtils.setVisible(container);
        }
        // The container is read again for the listener; like visibility, the click handler is set
        // only when the container is non-null.
        View container1 = views.container;
        if (container1 != null) {
            // PreviewSettingsClickListener receives the bridge and the fixed value 18.
            ViewUtils5.setOnClickListener(new PreviewSettingsClickListener(bridge, 18), container1);
        }
        return Unit.INSTANCE;
    }
}
