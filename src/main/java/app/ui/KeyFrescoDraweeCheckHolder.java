package app.ui;

public final class KeyFrescoDraweeCheckHolder {

    /**
     * Deferred Boolean for key_fresco_drawee_check, built with createDefault.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new KeyFrescoDraweeCheckFlag());
}
