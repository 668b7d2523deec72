/*
 * Zero-argument function returning the controller's flag field as it stands at each invoke, not at
 * construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagSupplier extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.flag;
    }

    public FlagSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
