/*
 * Caches the cold_cache_last_backup_video_exp setting in a Lazy, so isEnabled queries settings
 * only on its first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ColdCacheLastBackupVideoHolder {

    public static final Lazy<Boolean> value = LazyKt.lazy(new ColdCacheLastBackupVideoProvider());

    public static boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
