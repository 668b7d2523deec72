/*
 * Caches the appsflyer_resource_opt setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppsflyerResourceOptHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new AppsflyerResourceOptFlag());
}
