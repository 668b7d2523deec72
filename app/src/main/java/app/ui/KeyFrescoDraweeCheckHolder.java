/*
 * Caches the key_fresco_drawee_check setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KeyFrescoDraweeCheckHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new KeyFrescoDraweeCheckFlag());
}
