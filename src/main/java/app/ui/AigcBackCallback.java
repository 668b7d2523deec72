/*
 * Holds an OnBackFunction as onBack, a no-argument callback that returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcBackCallback {

    public final Function0<Unit> onBack;

    public AigcBackCallback(OnBackFunction onBackFunction) {
        this.onBack = onBackFunction;
    }
}
