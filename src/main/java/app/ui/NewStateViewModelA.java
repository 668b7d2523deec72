/*
 * Builds a fresh StateViewModel with its no-argument constructor each time invoke runs; no
 * instance is reused.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewStateViewModelA extends Lambda implements Function0 {
    public NewStateViewModelA() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new StateViewModel<>();
    }
}
