/*
 * Supplies the boolean at "studio_tools_image_disk_cache_opt_exp" from the primary provider,
 * re-read on every invoke; StudioImageDiskCacheOptHolder caches it through a lazy.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StudioImageDiskCacheOptGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioImageDiskCacheOptGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_tools_image_disk_cache_opt_exp",
                true,
                false
        );
    }
}
