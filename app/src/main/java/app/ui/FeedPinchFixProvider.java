/*
 * Returns the Boolean read for key feed_fix_back_when_pinching_v2 from the primary settings
 * provider; FeedPinchFixGate unboxes it once, during its class initialization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedPinchFixProvider extends Lambda implements Function0 {

    public FeedPinchFixProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "feed_fix_back_when_pinching_v2", true, false));
    }
}
