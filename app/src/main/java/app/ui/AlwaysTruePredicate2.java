/*
 * Function of one argument that ignores its input and always returns Boolean.TRUE.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AlwaysTruePredicate2 extends Lambda implements Function1 {
    public AlwaysTruePredicate2() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return Boolean.TRUE;
    }
}
