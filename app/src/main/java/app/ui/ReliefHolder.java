/*
 * Lazily wraps the NullProvider result, so its value is null once first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReliefHolder {
   public static final Lazy lazyProvider = LazyKt.lazy(new NullProvider());
}
