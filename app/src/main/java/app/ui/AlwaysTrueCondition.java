/*
 * Kotlin function object taking no arguments, built on Lambda with arity 0, whose invoke always
 * hands back Boolean.TRUE.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueCondition extends Lambda implements Function0 {
    public static final int ARITY = 0;

    public AlwaysTrueCondition() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    static {
        new AlwaysTrueCondition();
    }
}
