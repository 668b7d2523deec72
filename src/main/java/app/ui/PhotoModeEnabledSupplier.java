/*
 * Enables photo mode only when PhotoModeFullPageHolder allows it and the long-text entry level in
 * PhotoModeGate is positive.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeEnabledSupplier extends LambdaBase implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(PhotoModeFullPageHolder.isEnabled() && ((Number) PhotoModeGate.levelLazy.getValue()).intValue() > 0);
    }

    public PhotoModeEnabledSupplier() {
        super(0);
    }
}
