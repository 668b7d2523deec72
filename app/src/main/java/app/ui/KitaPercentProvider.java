/*
 * Returns the integer read for key kita_percent from the primary settings provider, boxed for
 * KitaGate, whose kitaEnabled tests it above zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KitaPercentProvider extends Lambda implements Function0 {

    public KitaPercentProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "kita_percent", true));
    }
}
