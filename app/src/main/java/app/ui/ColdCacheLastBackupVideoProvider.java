/*
 * Lambda that reads the cold cache last backup video experiment as a boolean each time it is
 * invoked; ColdCacheLastBackupVideoHolder evaluates it once through a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdCacheLastBackupVideoProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public ColdCacheLastBackupVideoProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "cold_cache_last_backup_video_exp", true, false);
    }
}
