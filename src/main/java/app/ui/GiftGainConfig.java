/*
 * Holds a shared role configuration and parses gain strings to integers, using -1 for null, empty
 * or unparsable input.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftConfigInfo;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class GiftGainConfig {
    public static GiftConfigInfo.RoleConfig roleConfig;

    public static int parseGain(String gainStr) {
        if (gainStr != null && gainStr.length() > 0) {
            try {
                return CastIntegerProtector.parseInt(gainStr);
            } catch (NumberFormatException ignored) {
            }
        }
        // A configured "-1" yields this same value.
        return -1;
    }
}
