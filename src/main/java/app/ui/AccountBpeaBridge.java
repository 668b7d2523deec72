/*
 * Reads a web cookie either through an account adapter loaded by reflection or directly from the
 * WebView CookieManager. invokeDirect prefers the adapter; only when none could be loaded does it
 * read the cookie for the URL in its first argument. Every failure on the direct path reaches the
 * caller as a CookieInvokeException.
 */
package app.ui;

import android.text.TextUtils;
import android.webkit.CookieManager;

public final class AccountBpeaBridge {
    public static BpeaAdapter adapter;

    public static BpeaAdapter getAdapter() {
        // Double-checked locking: the class lock is taken only while no adapter exists, and the
        // null check is repeated inside so only one thread instantiates it.
        if (adapter == null) {
            synchronized (AccountBpeaBridge.class) {
                if (adapter == null) {
                    try {
                        adapter = (BpeaAdapter) Class.forName("com.bytedance.sdk.account.adapter.bpea.AccountSdkBpeaAdapter").newInstance();
                    } catch (Exception e) {
                        ViewUtils5.logError(e);
                    }
                }
            }
        }
        return adapter;
    }

    /**
     * objArr[0] must be the cookie URL as a String when no adapter is present; an empty array
     * causes an index error, which is wrapped and rethrown.
     */
    public static Object invokeDirect(Object... objArr) throws CookieInvokeException {
        // Both literals are non-empty, so this branch always runs and the final return of null is
        // not reached.
        if (!TextUtils.isEmpty("CookieManager") && !TextUtils.isEmpty("getCookie")) {
            if (getAdapter() != null) {
                // With an adapter present, the arguments are ignored and the adapter's result is
                // returned unchanged.
                return getAdapter().getResult();
            }
            try {
                CookieManager cookieManager = ViewUtils5.getCookieManager();
                if (cookieManager != null) {
                    return TextUtils6.readCookie(cookieManager, (String) objArr[0], new AccessCert("dzBzEgAjS8/YVFkiQFyXYrVAyWIUdI6xHarJswOCYEKX2n/zQJkz3A8L", null));
                }
                throw new CookieInvokeException("directInvoke, cookieManager == null");
            } catch (Throwable e) {
                // Exceptions that are already CookieInvokeException, such as the null-manager case
                // above, are rethrown as they are; any other throwable is wrapped with its cause.
                if (!(e instanceof CookieInvokeException)) {
                    throw new CookieInvokeException("directInvoke exception", e);
                }
                throw e;
            }
        }
        return null;
    }
}
