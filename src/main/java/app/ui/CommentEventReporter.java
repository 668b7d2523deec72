/*
 * Sends analytics events through AppServices2 after merging a fixed sdk_version entry into the
 * caller's params.
 */
package app.ui;

import X._0Nkk;
import X._0NwL;

import java.util.Map;

import kotlin.Pair;

public final class CommentEventReporter {
    public static final int DEFAULT_FLAGS = 0;

    // Bit 2 of the flags drops the params, bit 8 drops the extra params.
    public static void sendEventWithDefaults(String str, Map map, Map map2, int i) {
        if ((i & 2) != 0) {
            map = null;
        }
        Map extraParams = (i & 8) != 0 ? null : map2;
        // A null params map, including one dropped by bit 2, is replaced by the result of
        // _0NwL.LJ() before sdk_version is merged in.
        Map params = _0NwL.LJIIL(map == null ? _0NwL.LJ() : map, _0Nkk.LIZJ(new Pair<>("sdk_version", "0.2.1")));
        AppServices2.get().track(str, null, params, extraParams);
    }

    public static void sendEvent(String str, Map map) {
        AppServices2.get().trackSimple(str, _0NwL.LJIIL(map, _0Nkk.LIZJ(new Pair<>("sdk_version", "0.2.1"))));
    }
}
