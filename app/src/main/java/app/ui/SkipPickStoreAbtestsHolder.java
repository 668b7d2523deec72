/*
 * Caches the skip_pick_store_abtests setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SkipPickStoreAbtestsHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new SkipPickStoreAbtestsFlag());
}
