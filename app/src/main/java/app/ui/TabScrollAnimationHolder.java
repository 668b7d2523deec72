/*
 * Caches the tab scroll animation setting in a Kotlin Lazy so it is read only once.
 */
package app.ui;


import kotlin.Lazy;
import kotlin.LazyKt;
public final class TabScrollAnimationHolder {

    public static final Lazy tabScrollAnimationLazy = LazyKt.lazy(new TabScrollAnimationProvider());
}
