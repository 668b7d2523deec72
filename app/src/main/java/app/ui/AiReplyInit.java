/*
 * Kotlin function object bound to a PreviewSettingsConfigBridge that, when invoked for a settings
 * row, forwards the row's container, red dot and status text to the initializer's initAIReply.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AiReplyInit extends FunctionReferenceImpl implements Function3 {
    public AiReplyInit(PreviewSettingsConfigBridge bridge) {
        super(3, bridge, PreviewSettingsConfigBridge.class, "initAIReply",
                "initAIReply(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V",
                0);
    }

    @Override
    public final Object invoke(Object fragment, Object lifecycleOwner, Object itemViews) {
        SettingsItemViews views = (SettingsItemViews) itemViews;
        // The receiver is the bridge given to the constructor; its initializer field is read on
        // every call rather than cached.
        BasePreviewSettingMainFragmentSheetInitializer initializer = ((PreviewSettingsConfigBridge) receiver).initializer;
        View container = views.container;
        ScalableTextView2 status = views.status;
        // The argument order differs from the order the views were read: container, then red dot,
        // then status.
        initializer.initAIReply(container, views.redDot, status);
        return Unit.INSTANCE;
    }
}
