/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge; invoke gathers a settings row's
 * container, red dot, chevron icon and title and passes them, in that order, to the initializer's
 * bindMultiLayoutEntry.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MultiGuestLayoutInit extends FunctionReferenceImpl implements Function3 {
    /**
     * The receiver is typed Object; only the cast in invoke checks that it is a
     * PreviewSettingsConfigBridge.
     */
    public MultiGuestLayoutInit(Object bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initMultiGuestLayoutSettingView",
                "initMultiGuestLayoutSettingView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        SettingsItemViews views = (SettingsItemViews) itemViews;
        BasePreviewSettingMainFragmentSheetInitializer initializer = ((PreviewSettingsConfigBridge) receiver).initializer;
        View container = views.container;
        View redDot = views.redDot;
        ScalableTextView2 title = views.title;
        // The title goes last although it is read before the chevron icon; the locals only stage
        // the arguments.
        initializer.bindMultiLayoutEntry(container, redDot, views.chevronIcon, title);
        return Unit.INSTANCE;
    }
}
