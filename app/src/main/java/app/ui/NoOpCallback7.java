/*
 * Zero-argument callback that does nothing and returns Unit; PackageUiState holds one as its fixed
 * onRetry value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback7 extends Lambda implements Function0 {
    public NoOpCallback7() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
