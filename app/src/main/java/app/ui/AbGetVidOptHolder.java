/*
 * Caches the ab_get_vid_opt setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AbGetVidOptHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new AbGetVidOptFlag());
}
