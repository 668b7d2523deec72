/*
 * Function1 that maps a BizType to its index as a string, so index 3 becomes "3". An argument of
 * any other type fails the cast with ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IndexStringMapper extends LambdaBase implements Function1 {
    public IndexStringMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        return String.valueOf(((BizType) item).getIndex());
    }
}
