/*
 * Reports unexpected mall states. A throwable, when one is given, goes to the error reporter with
 * business and message tags. A code-and-message event is then always emitted with any extra fields
 * merged in.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class MallErrorReporter {
    public static final int DEFAULT_ERROR_CODE = 0;

    public static void reportError(Throwable th, CropStage errorCode, String errorMessage, Map extra) {
        if (th != null) {
            ErrorReporter22.report(th, "ecMixMallKit", MapUtilsKt.mapOfPairs(
                    new Pair("biz", "ecMixMallKit"),
                    new Pair("msg", errorMessage)
            ));
        }

        Map map = MapUtilsKt.mutableMapOf(
                new Pair("code", Integer.valueOf(errorCode.getCode())),
                new Pair("message", errorMessage)
        );
        // extra is merged last, so its entries can replace code or message.
        if (extra != null) {
            map.putAll(extra);
        }

        EventReporter32.report("rd_tiktokec_mix_mall_ensure_not_reach_here", null, map, false);
    }
}
