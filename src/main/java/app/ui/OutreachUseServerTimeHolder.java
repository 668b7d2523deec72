package app.ui;

public final class OutreachUseServerTimeHolder {

    /**
     * Among these holders, only this one uses LazyMode.SYNCHRONIZED; keep it when refactoring.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.create(LazyMode.SYNCHRONIZED, new OutreachUseServerTimeFlag());
}
