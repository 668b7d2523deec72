/*
 * Returns the Boolean cached in FlingHolder.lazyFlingDisabled, so the settings read runs only on
 * the first call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlingEnabledLazy extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        return ((Boolean) FlingHolder.lazyFlingDisabled.getValue()).booleanValue();
    }

    public FlingEnabledLazy() {
        super(0);
    }
}
