/*
 * Supplies dataloader_download_monitor_min_loadsize as a boxed long. Each invoke calls getLong on
 * the primary provider again, with 0L passed beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadMonitorMinLoadSizeSupplier extends Lambda<Long> implements Function0<Long> {
    public DownloadMonitorMinLoadSizeSupplier() {
        super(0);
    }

    @Override
    public final Long invoke() {
        return Long.valueOf(SettingsManager2.getPrimaryProvider().getLong(31744, 0L, "dataloader_download_monitor_min_loadsize", true));
    }
}
