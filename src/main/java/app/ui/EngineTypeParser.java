/*
 * Maps an engine type name to FeatureScope2 without regard to case, and falls back to DEFAULT for
 * any name it does not know.
 */
package app.ui;

import java.util.Locale;

public final class EngineTypeParser {
    public static FeatureScope2 parse(String str) {
        // Locale.ROOT keeps lowercasing independent of the device locale, so "TTMainNative"
        // becomes "ttmainnative" and maps to TTM_NATIVE. A null str throws here.
        switch (str.toLowerCase(Locale.ROOT)) {
            case "pitaya": {
                return FeatureScope2.PITAYA;
            }
            case "portrait": {
                return FeatureScope2.PORTRAIT;
            }
            case "ttm": {
                return FeatureScope2.TTM;
            }

            case "ttmainnative": {
                return FeatureScope2.TTM_NATIVE;
            }

            default: {
                break;
            }
        }
        return FeatureScope2.DEFAULT;
    }
}
