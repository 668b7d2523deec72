package app.ui;

import kotlin.Lazy;

/**
 * Wraps the getIntOpt supplier once per class initialization; readers get its stored result.
 */
public final class PitayaPreInitDelayHolder {
    public static final Lazy value = LazyFactory2.createLazy(new PitayaPreInitDelaySupplier());
}
