/*
 * Shares one lazy bg_task_sum_time value, read by BgTaskSumTimeReader on first getValue and then
 * cached.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class BgTaskSumTimeHolder {
    public static final BgTaskSumTimeHolder INSTANCE = new BgTaskSumTimeHolder();
    public static final Lazy sumTimeLazy$delegate = LazyKt.lazy(new BgTaskSumTimeReader());
}
