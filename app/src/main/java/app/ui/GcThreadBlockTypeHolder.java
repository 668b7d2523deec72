/*
 * Lazily holds the gc_thread_block_type integer, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GcThreadBlockTypeHolder {
    public static final Lazy value = LazyKt.lazy(new GcThreadBlockTypeSupplier());
}
