/*
 * Reads the "fix_fling_end_bug" integer for FixFlingEndBugHolder.value; with no try block, a
 * failed read propagates to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FixFlingEndBugProvider extends Lambda<Integer> implements Function0<Integer> {
    public FixFlingEndBugProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getInt(0x7C00, 0, "fix_fling_end_bug", true);
    }
}
