/*
 * Turns a ResultListener10 result into a call to one of two optional Kotlin callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultCallbackPair implements ResultListener10 {

    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public ResultCallbackPair(
            Function0<Unit> onSuccess,
            Function0<Unit> onFailure
    ) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onResult(int i, int i2, Object obj) {
        // Results whose first code is not 1 are dropped without calling either callback.
        if (i != 1) {
            return;
        }
        // With i equal to 1, an i2 of 1 runs onSuccess and any other i2, for example 0, runs
        // onFailure; a null callback is skipped.
        if (i2 == 1) {
            Function0<Unit> function0 = this.onSuccess;
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            Function0<Unit> function02 = this.onFailure;
            if (function02 != null) {
                function02.invoke();
            }
        }
    }
}
