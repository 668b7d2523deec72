/*
 * Returns the fixed label "start" on each call, with no arguments and no state to manage.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartLabelSupplier extends Lambda<Object> implements Function0<Object> {
    public StartLabelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "start";
    }
}
