/*
 * Reads tt_ci_fix_quick_share_show_decision from SettingsManager2's primary provider;
 * QuickShareFlag.decisionValue caches it, and QuickShareShowProvider derives a boolean from that
 * cache.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuickShareDecisionProvider extends Lambda<Integer> implements Function0<Integer> {
    public QuickShareDecisionProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "tt_ci_fix_quick_share_show_decision", true);
    }
}
