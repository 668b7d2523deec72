/*
 * Each call constructs and returns a separate StateViewModel.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewHolderC extends Lambda implements Function0 {
    public NewHolderC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateViewModel<>();
    }
}
