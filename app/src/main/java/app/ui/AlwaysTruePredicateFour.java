/*
 * A one-argument Kotlin function object that returns Boolean.TRUE for every input, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTruePredicateFour extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Boolean.TRUE;
    }
    public AlwaysTruePredicateFour() {
        super(1);
    }
}
