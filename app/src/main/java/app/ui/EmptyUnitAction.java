/*
 * A zero-argument function that does nothing and returns Unit; the static block creates one
 * instance at class load but keeps no reference to it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction extends Lambda implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new EmptyUnitAction();
    }

    public EmptyUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
