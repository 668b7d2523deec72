/*
 * Boxes the tt_im_enable_strategy_action_bar_diff_opt integer read from the primary provider.
 * ActionBarSwitch keeps it in a Lazy and treats only the value 1 as on.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImActionBarDiffSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "tt_im_enable_strategy_action_bar_diff_opt", true));
    }

    public ImActionBarDiffSupplier() {
        super(0);
    }
}
