/*
 * Copies request headers onto a TTVideoEngine: first the cookie for the configured request URL if
 * one is found, then every header TokenGuardManager returns for that URL.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;
import java.util.Set;

public final class PlayerCookieSync {
    public static final int DEFAULT_FLAG = 0;

    public static void applyRequestHeaders(TTVideoEngine engine) {
        String requestCookie = null;
        try {
            // A RuntimeException while reading the cookie is logged and skipped, leaving the
            // cookie null so no cookie header is set.
            requestCookie = ApiCallHooks.getCookie(ViewUtils2.getAppContext(), ApiConfig2.requestUrl, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0EJ4beGbBtQ9pEd6MSGbtBLdTsrdFCoCBjIwxxLU1WoPUtl8Vtv6WA1DyFHqA2OxIQr1r6IXdjO8=", null));
        } catch (RuntimeException e) {
            ErrorLogHelper.logResult(CopyrightLogTag.DEFAULT, "PlayerHelper", "ignore WebView exception", e);
        }
        // An empty cookie string is skipped as well as null.
        if (requestCookie != null && requestCookie.length() != 0) {
            engine.LJLJLLL("cookie", requestCookie);
        }
        Map bdAccounts = TokenGuardManager.getHeaders(ApiConfig2.requestUrl);
        if (bdAccounts != null && !bdAccounts.isEmpty()) {
            // Each value is cast to String and set under its key. A null or empty map adds
            // nothing.
            for (String key : (Set<String>) bdAccounts.keySet()) {
                engine.LJLJLLL(key, (String) bdAccounts.get(key));
            }
        }
    }
}
