/*
 * Lambda that wraps each Integer it receives in a new FontWeight2.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PermissionIndexMapper extends LambdaBase implements Function1 {
    public PermissionIndexMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument fails the cast with ClassCastException.
        return new FontWeight2((Integer) obj);
    }
}
