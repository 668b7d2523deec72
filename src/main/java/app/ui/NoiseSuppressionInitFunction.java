/*
 * Three-argument callback bound to a PreviewSettingsConfigBridge for noise suppression settings.
 * invoke ignores its first two arguments, casts the third to SettingsItemViews and hands it to the
 * bridge's item initializer. It always returns Unit. Passing a third argument of another type
 * fails with a ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class NoiseSuppressionInitFunction extends FunctionReferenceBase implements ThreeArgCallback {
    public NoiseSuppressionInitFunction(PreviewSettingsConfigBridge previewSettingsConfigBridge) {
        super(3, previewSettingsConfigBridge, PreviewSettingsConfigBridge.class, "initNoiseSuppressionView", "initNoiseSuppressionView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the views are used; the first two arguments never reach the initializer.
        SettingsItemViews views = (SettingsItemViews) obj3;
        ((PreviewSettingsConfigBridge) this.receiver).itemInitializer.initNoiseSuppressionView(views);
        return Unit.INSTANCE;
    }
}
