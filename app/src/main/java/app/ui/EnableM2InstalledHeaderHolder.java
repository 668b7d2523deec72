/*
 * Lazily holds the enable_m2_installed_header flag, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnableM2InstalledHeaderHolder {
    public static final Lazy value = LazyKt.lazy(new EnableM2InstalledHeaderSupplier());
}
