/*
 * Supplier whose invoke returns the boolean that the primary SettingsManager2 provider gives for
 * its key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepostBubbleTiming2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "personlized_repost_bubble_timing", true, false);
    }

    public RepostBubbleTiming2() {
        super(0);
    }
}
