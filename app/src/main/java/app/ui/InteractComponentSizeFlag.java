/*
 * Caches the interact_component_size_mob_exp integer in a Lazy that is read on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InteractComponentSizeFlag {
    public static final Lazy<Integer> sizeValue = LazyKt.lazy(new InteractComponentSizeProvider());
}
