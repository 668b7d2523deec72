/*
 * Function0 whose invoke returns whatever DefaultProvider.obtain() yields at the time of that
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultProviderFunction extends _0mlQ implements Function0 {
    public DefaultProviderFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DefaultProvider.obtain();
    }
}
