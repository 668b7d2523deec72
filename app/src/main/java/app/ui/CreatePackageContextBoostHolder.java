/*
 * Caches the create_package_context_boost setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CreatePackageContextBoostHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new CreatePackageContextBoostFlag());
}
