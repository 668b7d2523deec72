/*
 * Returns the integer read by getIntAt for key fix_tab_logic from the primary settings provider,
 * boxed as an Integer for FixTabLogicGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FixTabLogicProvider extends Lambda implements Function0 {

    public FixTabLogicProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getIntAt(31744, 0, 2, "fix_tab_logic", true));
    }
}
