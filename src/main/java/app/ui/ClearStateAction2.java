/*
 * One-argument state reducer that casts its input to PgcPageState and returns PgcPageState.copy of
 * it with every field argument passed as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearStateAction2 extends Lambda implements Function1 {
    public ClearStateAction2() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return PgcPageState.copy((PgcPageState) value, null, null, null, null, null, null, null, 511);
    }
}
