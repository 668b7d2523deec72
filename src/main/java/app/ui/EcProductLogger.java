/*
 * Writes debug log lines for product-card objects, tagged with the object's hash code, and can add
 * the current stack trace.
 */
package app.ui;

import android.util.Log;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

public final class EcProductLogger {
    public static final int DEFAULT = 0;

    public static void  log(Object root, String str, boolean printStack) {
        // Patches and strings are filtered down to product cards; an object of any other type is
        // always logged.
        if (root instanceof DynamicPatch && !SearchLynxHelper.isOriginType9Patch((DynamicPatch) root)) {
            return;
        }
        if ((root instanceof String) && !SearchLynxHelper.isProductsCard((String) root)) {
            return;
        }
        String s = String.valueOf(root.hashCode());
        ALog.d("EcProductCardLog", "[" + s + "] - " + str);
        if (printStack) {
            // The new Throwable only captures the caller's stack and is never thrown.
            ALog.d("EcProductCardLog", Log.getStackTraceString(new Throwable()));
        }
    }
}
