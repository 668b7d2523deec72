/*
 * Maps a CategoryListState to a copy whose ninth value argument is a ResultHolder holding
 * Boolean.TRUE, with every other copy argument passed as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnableFlagMapper extends Lambda implements Function1 {

    public EnableFlagMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object var1) {
        ResultHolder var2 = new ResultHolder<>(Boolean.TRUE);
        return CategoryListState.copy((CategoryListState) var1, null, null, null, null, null, null, null, null, var2, null, null, 7167);
    }
}
