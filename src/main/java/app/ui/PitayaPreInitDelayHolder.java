package app.ui;

/**
 * Wraps the getIntOpt supplier once per class initialization; readers get its stored result.
 */
public final class PitayaPreInitDelayHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new PitayaPreInitDelaySupplier());
}
