/*
 * Zero-argument callback that does nothing and returns Unit; PackageUiState uses it as the default
 * onDismiss.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback10 extends Lambda implements Function0 {
    public EmptyCallback10() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
