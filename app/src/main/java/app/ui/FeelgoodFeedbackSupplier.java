/*
 * Supplies enable_feelgood_feedback as a boxed integer for FeelgoodFeedbackFlag. Each invoke
 * re-reads it from the primary provider, with 0 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeelgoodFeedbackSupplier extends Lambda<Integer> implements Function0<Integer> {
    public FeelgoodFeedbackSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_feelgood_feedback", true));
    }
}
