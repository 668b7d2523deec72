/*
 * Chains two Lazies: the provider behind showValue reads decisionValue, so the first
 * isQuickShareDecisionEnabled call triggers the settings read, and the result is true only for the
 * value 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class QuickShareFlag {
    public static final Lazy<Integer> decisionValue = LazyKt.lazy(new QuickShareDecisionProvider());
    public static final Lazy<Boolean> showValue = LazyKt.lazy(new QuickShareShowProvider());

    public static boolean isQuickShareDecisionEnabled() {
        return showValue.getValue().booleanValue();
    }
}
