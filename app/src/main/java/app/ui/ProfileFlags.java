/*
 * Holds two lazily computed flags; the check flag reads the version flag.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProfileFlags {

    public static final Lazy profileVersionLazy = LazyKt.lazy(new ProfileVersionReader());
    public static final Lazy profileCheckLazy = LazyKt.lazy(new ProfileVersionCheck());
}
