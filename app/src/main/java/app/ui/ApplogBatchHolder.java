/*
 * Shares one lazy applog_batch int, read by ApplogBatchReader on first getValue and then reused by
 * both bit readers.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ApplogBatchHolder {
    public static final ApplogBatchHolder INSTANCE = new ApplogBatchHolder();
    public static final Lazy applogBatch$delegate = LazyKt.lazy(new ApplogBatchReader());
}
