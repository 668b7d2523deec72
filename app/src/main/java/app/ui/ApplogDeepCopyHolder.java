/*
 * Two Kotlin lazy values, each computed once on first access; reading the enabled one forces the
 * optimization one first.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApplogDeepCopyHolder {
    public static final Lazy applogDeepCopyEnabled = LazyKt.lazy(new ApplogDeepCopyEnabledSupplier());
    public static final Lazy applogDeepCopyOptimization = LazyKt.lazy(new ApplogDeepCopySupplier());
}
