/*
 * Derives a Boolean from KitaGate.kitaPercent: true when that percentage is above zero, so reading
 * this also forces the percentage read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KitaEnabledProvider extends Lambda implements Function0 {

    public KitaEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) KitaGate.kitaPercent.getValue()).intValue() > 0);
    }
}
