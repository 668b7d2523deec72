/*
 * Selector that returns the status field of a SubPackagePageState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PgcStatusMapper extends LambdaBase implements Function1 {
    public PgcStatusMapper() { super(1); }

    @Override public final Object invoke(Object o) {
        return ((SubPackagePageState) o).status;
    }
}
