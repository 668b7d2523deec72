/*
 * Caches the mota_downgrade_task setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MotaDowngradeTaskHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new MotaDowngradeTaskFlag());
}
