/*
 * Boxes the long_press_quick_comment integer from the primary provider. It passes 1 as the second
 * argument of getValueSafely, where most suppliers here pass 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongPressQuickCommentSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 1, "long_press_quick_comment", true));
    }

    public LongPressQuickCommentSupplier() {
        super(0);
    }
}
