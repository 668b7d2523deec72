/*
 * Call handler that returns the application's package name from the shared app context, or an
 * empty string while that context is still null.
 */
package app.ui;

import android.content.Context;

public final class PackageNameProvider extends CallHandler {
    @Override
    public final Object invoke3(long sessionId, String method, Object data) {
        Context ctx = AppContextHolder3.INSTANCE.appContext;
        if (ctx != null) {
            return ctx.getPackageName();
        }
        return "";
    }
}
