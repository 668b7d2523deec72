/*
 * Zero-argument function that fetches mic settings from the controller's layout helper on every
 * invoke, so later helper changes show through.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MicSettingsSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.getLayoutHelper().getMicSettings();
    }

    public MicSettingsSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
