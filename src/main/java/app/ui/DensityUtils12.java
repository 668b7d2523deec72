/*
 * Converts dp to pixels with the app context's density, or returns 0 when any link to it is
 * missing.
 */
package app.ui;

import android.content.Context;

public final class DensityUtils12 {
    public static int dpToPx(double dp) {
        ShareHost2 host = ShareGlobals.shareConfig;
        if (host == null) return 0;
        Context ctx = host.getApplicationContext();
        if (ctx == null) return 0;
        if (ctx.getResources() == null) return 0;
        if (ctx.getResources().getDisplayMetrics() == null) return 0;
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5);
    }
}
