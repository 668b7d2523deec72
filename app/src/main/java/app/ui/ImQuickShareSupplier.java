/*
 * Boxes the im_long_press_share_button_to_quick_share integer from the primary provider.
 * ShareModeProvider keeps it in a Lazy and returns it unchanged from getLevel.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImQuickShareSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "im_long_press_share_button_to_quick_share", true));
    }

    public ImQuickShareSupplier() {
        super(0);
    }
}
