package app.ui;

public final class CxfJitTrimmapsHolder {

    /**
     * Default-mode holder, unlike the neighbouring JIT holders that pass LazyMode.NONE.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new CxfJitTrimmapsFlag());
}
