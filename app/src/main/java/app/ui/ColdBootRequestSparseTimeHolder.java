/*
 * Shares one lazy cold_boot_request_sparse_time value, read on first getValue; ColdBootTimingFlags
 * unwraps it when that class initializes.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ColdBootRequestSparseTimeHolder {
    public static final ColdBootRequestSparseTimeHolder INSTANCE = new ColdBootRequestSparseTimeHolder();
    public static final Lazy requestSparseTimeLazy$delegate = LazyKt.lazy(new ColdBootRequestSparseTimeReader());
}
