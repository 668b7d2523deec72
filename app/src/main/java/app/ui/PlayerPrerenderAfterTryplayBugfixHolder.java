/*
 * Lazily holds the prerender-after-tryplay flag, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerPrerenderAfterTryplayBugfixHolder {
    public static final Lazy value = LazyKt.lazy(new PlayerPrerenderAfterTryplayBugfixSupplier());
}
