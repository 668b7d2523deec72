/*
 * Decides whether SplitLayout shifts its first part. Each invoke combines the enabled flag given
 * at construction with RtlUtils4.isRtl() and returns a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RtlShiftCondition extends Lambda implements Function0 {
    public final boolean enabled;

    public RtlShiftCondition(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    // True when the enabled flag and the RTL state differ
    @Override
    public final Object invoke() {
        if (this.enabled && !RtlUtils4.isRtl()) {
            return true;
        }
        if (this.enabled || !RtlUtils4.isRtl()) {
            return false;
        }
        return true;
    }
}
