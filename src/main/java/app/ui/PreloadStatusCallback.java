/*
 * A one-argument callback that ignores its argument and returns the result of
 * PreviewGate.isPositive() each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreloadStatusCallback extends LambdaBase implements Function1 {

    public PreloadStatusCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object context) {
        return PreviewGate.isPositive();
    }
}
