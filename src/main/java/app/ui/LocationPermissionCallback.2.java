/*
 * One-argument callback that receives a Boolean. On true it marks the initializer's setting as
 * applied and, when reporting is enabled, writes the anchor id into a live setting. On false it
 * changes nothing, and in both cases it returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationPermissionCallback extends LambdaBase implements Function1 {
    public final BasePreviewSettingMainFragmentSheetInitializer initializer;
    public final long anchorId;
    public final boolean reportEnabled;

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean: another type fails the cast with ClassCastException, and
        // null fails the unboxing with NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            this.initializer.settingApplied = true;
            if (this.reportEnabled) {
                LiveSettings.setting.set(this.anchorId);
            }
        }
        return Unit.INSTANCE;
    }

    public LocationPermissionCallback(BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer, boolean z, long j) {
        super(1);
        this.initializer = basePreviewSettingMainFragmentSheetInitializer;
        this.reportEnabled = z;
        this.anchorId = j;
    }
}
