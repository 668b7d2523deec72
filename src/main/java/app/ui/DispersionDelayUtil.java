/*
 * Decides whether a dispersion info carries a usable delay range and picks a random delay within
 * it.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.DelayParam;
import com.bytedance.android.livesdk.model.message.DispersionInfo;

public final class DispersionDelayUtil {
    public static final boolean hasDelay(DispersionInfo dispersionInfo) {
        boolean z = false;
        if (dispersionInfo == null) {
            return false;
        }
        DelayParam delayParam = dispersionInfo.delayParam;
        // An equal or inverted range, such as min 500 and max 500, counts as no delay.
        if (delayParam != null && delayParam.maxDelayMs > delayParam.minDelayMs) {
            z = true;
        }
        return z;
    }

    /**
     * delayParam must be non-null; callers are expected to check with hasDelay first.
     */
    public static final long randomDelay(DelayParam delayParam) {
        long j = delayParam.minDelayMs;
        long j2 = delayParam.maxDelayMs;
        // Returns 0 when min is not below max, so e.g. min 200 and max 100 yields no delay instead
        // of an invalid range.
        return j >= j2 ? 0 : RandomSource2.Default.nextLong(j, j2);
    }
}
