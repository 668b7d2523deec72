/*
 * Derives a boolean from QuickShareFlag.decisionValue and forces that Lazy if it is still unset;
 * the result is true only when the cached decision equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuickShareShowProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public QuickShareShowProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return QuickShareFlag.decisionValue.getValue().intValue() == 1;
    }
}
