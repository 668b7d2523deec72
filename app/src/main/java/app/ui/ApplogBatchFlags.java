/*
 * Holds three Kotlin lazies, each computed once on first getValue: the log batch delay from
 * ColdbootLogDelayProvider, and bits 1 and 2 of applog_batch.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ApplogBatchFlags {
    public static final Lazy logDelayTimeProvider$delegate = LazyKt.lazy(new ColdbootLogDelayProvider());
    public static final Lazy bit1Flag$delegate = LazyKt.lazy(new ApplogBatchBit1Reader());
    public static final Lazy bit2Flag$delegate = LazyKt.lazy(new ApplogBatchBit2Reader());
}
