/*
 * Caches the prerender cache-size setting in a Kotlin Lazy so it is read only once.
 */
package app.ui;


import kotlin.Lazy;
import kotlin.LazyKt;
public final class PrerenderCheckCacheSizeHolder {

    public static final Lazy prerenderCheckCacheSizeLazy = LazyKt.lazy(new PrerenderCheckCacheSizeProvider());
}
