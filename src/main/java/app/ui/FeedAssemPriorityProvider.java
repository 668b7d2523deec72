/*
 * Chooses the feed assembly thread priority on the Android scale, where lower numbers run at
 * higher priority. The legacy flag or a disabled cache switch gives -20; otherwise gate 2 gives
 * -19 and anything else gives -10.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedAssemPriorityProvider extends Lambda implements Function0 {
    public FeedAssemPriorityProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        if (!((Boolean) ExperimentFlags.legacyEnabled.getValue()).booleanValue() && !CacheSwitch.isDisabled()) {
            if (FeatureGate.isEnabled(2)) {
                i = -19;
            } else {
                i = -10;
            }
            return Integer.valueOf(i);
        }
        return -20;
    }
}
