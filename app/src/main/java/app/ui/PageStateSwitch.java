/*
 * Supplier whose invoke checks the primary provider's int for its key and returns false for every
 * value other than 1, true otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageStateSwitch extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, 2, "milo_page_state_switch_Exp", true) != 1) {
            return false;
        }
        return true;
    }

    public PageStateSwitch() {
        super(0);
    }
}
