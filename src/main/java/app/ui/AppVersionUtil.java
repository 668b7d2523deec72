/*
 * Reads the host app's integer version code from an IHostAppContext and returns it either as an
 * int or as its decimal string.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.Map;

public final class AppVersionUtil {
    public static int getVersionCode(IHostAppContext iHostAppContext) {
        return iHostAppContext.getVersionCodeInt();
    }

    public static String getVersionCodeString(IHostAppContext iHostAppContext) {
        // Same value as getVersionCode, rendered in base 10.
        return String.valueOf(iHostAppContext.getVersionCodeInt());
    }

    public static void prepare(IHostAppContext iHostAppContext, Context context) {
    }

    public static void configure(IHostAppContext iHostAppContext, Context context, Map map) {
    }
}
