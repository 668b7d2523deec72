/*
 * Reads the integer setting studio_tools_image_disk_cache_threshold and multiplies it by the long
 * 1048576, so a value of 20 becomes 20971520 without int overflow.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioToolsImageDiskCacheThresholdSupplier extends Lambda<Long> implements Function0<Long> {
    public StudioToolsImageDiskCacheThresholdSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Long invoke() {
        return Long.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 20, "studio_tools_image_disk_cache_threshold", true) * 1048576L);
    }
}
