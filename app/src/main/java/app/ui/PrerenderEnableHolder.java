/*
 * Caches the prerender enable setting in a Kotlin Lazy so it is read only once.
 */
package app.ui;


import kotlin.Lazy;
import kotlin.LazyKt;
public final class PrerenderEnableHolder {

    public static final Lazy prerenderEnableLazy = LazyKt.lazy(new PrerenderEnableProvider());
}
