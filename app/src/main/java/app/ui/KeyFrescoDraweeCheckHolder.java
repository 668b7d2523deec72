package app.ui;

import kotlin.Lazy;

public final class KeyFrescoDraweeCheckHolder {

    /**
     * Deferred Boolean for key_fresco_drawee_check, built with createDefault.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new KeyFrescoDraweeCheckFlag());
}
