/*
 * Reports whether any entry in a map of adjust settings has an intensity that
 * AdjustItemKt.isAdjusted counts as adjusted for its key. It stops at the first match, and an
 * empty map gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo;

import java.util.Map;

public final class AdjustIntensityChecker {
    public static final boolean hasAnyAdjustment(Map<String, SingleAdjustInfo> map) {
        if (!map.isEmpty()) {
            for (Map.Entry<String, SingleAdjustInfo> entry : map.entrySet()) {
                if (AdjustItemKt.isAdjusted(entry.getValue().getIntensity(), entry.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }
}
