/*
 * Wipes all WebView cookies, but only while no user is logged in.
 */
package app.ui;

import android.content.Context;
import android.webkit.CookieManager;

public final class CookieClearer2 {

    public static final CookieClearer2 INSTANCE = new CookieClearer2();

    public static final void clearCookies(Context context) {
        if (context == null) {
            return;
        } else if (ServiceLocator15.isLogin()) {
            return;
        } else {
            CookieManager cookieManager;
            try {
                cookieManager = ViewUtils5.getCookieManager();
                if (cookieManager == null) {
                    return;
                }
            } catch (Exception e) {
                ViewUtils5.logException(e);
                return;
            }
            cookieManager.removeAllCookie();
            // flush writes the removal to persistent storage right away.
            cookieManager.flush();
        }

    }
}
