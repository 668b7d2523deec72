/*
 * Shares one lazy bg_task_sparse_time value, read by BgTaskSparseTimeReader on first getValue and
 * then cached.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class BgTaskSparseTimeHolder {
    public static final BgTaskSparseTimeHolder INSTANCE = new BgTaskSparseTimeHolder();
    public static final Lazy sparseTimeLazy$delegate = LazyKt.lazy(new BgTaskSparseTimeReader());
}
