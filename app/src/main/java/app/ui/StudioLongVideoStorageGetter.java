/*
 * Supplies the boolean at "studio_long_video_storage_optimization" from the primary provider,
 * re-read on every invoke; StudioLongVideoStorageHolder caches it through a lazy.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StudioLongVideoStorageGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioLongVideoStorageGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_long_video_storage_optimization",
                true,
                false
        );
    }
}
