/*
 * Each holder instance gets its own Kotlin Lazy, which computes the 36 dp pixel size once, on the
 * first getValue call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDefaultHolder {
    public final Lazy defaultValue = LazyKt.lazy(new DefaultConfigValue());

}
