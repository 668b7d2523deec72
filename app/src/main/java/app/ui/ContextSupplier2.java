/*
 * Zero-argument function returning the controller's context field, read at invoke time rather than
 * captured when the supplier is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextSupplier2 extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        return this.controller.context;
    }

    public ContextSupplier2(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
