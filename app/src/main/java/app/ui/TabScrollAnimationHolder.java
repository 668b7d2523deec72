package app.ui;


import kotlin.Lazy;
public final class TabScrollAnimationHolder {

    /**
     * Callers read the boxed Integer produced by the provider through getValue.
     */
    public static final Lazy tabScrollAnimationLazy = LazyFactory2.createLazy(new TabScrollAnimationProvider());
}
