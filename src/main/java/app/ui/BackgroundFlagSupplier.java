/*
 * Supplies, each time it is invoked, a string that encodes whether work runs in the background.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BackgroundFlagSupplier extends SuspendLambdaImpl implements Function0<Object> {
    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder();
        // Encodes true as isBackground=1 and false as isBackground=0.
        builder.append("isBackground=").append(isBackground ? "1" : "0");
        return builder.toString();
    }

    public final boolean isBackground;

    public BackgroundFlagSupplier(boolean flag) {
        super(0);
        isBackground = flag;
    }
}
