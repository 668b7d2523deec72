package app.ui;

public final class EglPreInitDisableAbHolder {

    /**
     * Uses LazyMode.NONE instead of createDefault; keep the mode when copying this holder.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.create(LazyMode.NONE, new EglPreInitDisableAbFlag());
}
