/*
 * Two helpers for cached one-tap login tokens. reportCachedTokenResult packs the outcome into a
 * JSONObject and tracks it as oidc_get_cache_token_result; any exception raised while building or
 * tracking is logged, not thrown. getCachedTokenInfo fills in defaults according to the mask bits,
 * builds a coroutine scope over the chosen context and launches a CachedTokenInfoFetcher with the
 * arguments.
 */
package app.ui;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class OneTapLoginTokenUtils {
    public static void reportCachedTokenResult(boolean isCacheGetAll, int numAccounts, String loginSdkVersion, boolean isRedirectedFromTiktok, long duration, int errorCode, String errorMsg, Long ttLaunchAheadTimestamp) {
        JSONObject json = new JSONObject();

        try {
            json.put("error_code", errorCode);
            // error_msg is added only when non-null; error_code is always present.
            if (errorMsg != null) {
                json.put("error_msg", errorMsg);
            }

            // Booleans are sent as 1 or 0, for both is_get_all and is_redirected_back_from_tiktok.
            json.put("is_get_all", isCacheGetAll ? 1 : 0);
            json.put("version_id", loginSdkVersion);
            json.put("account_num", numAccounts);
            json.put("duration", duration);
            json.put("is_redirected_back_from_tiktok", isRedirectedFromTiktok ? 1 : 0);
            if (ttLaunchAheadTimestamp != null) {
                json.put("tt_launch_ahead", ttLaunchAheadTimestamp.longValue());
            }

            PassportTracker.track("oidc_get_cache_token_result", json);
        } catch (Exception e) {
            // Any exception stops the remaining puts and the track call, and is only logged, so
            // the caller is never interrupted.
            ViewUtils5.logException((Throwable) e);
        }

    }

    // each set bit of mask makes the matching argument take its default value
    public static void getCachedTokenInfo(Context context, String version, String tag, boolean isGetAll, long timeoutMillis, boolean isStartedByTtLogin, Boolean hasTtLogin, CoroutineContext coroutineContext, Function1 callback, int mask) {
        if ((mask & 2) != 0) {
            version = "";
        }

        if ((mask & 4) != 0) {
            tag = "";
        }

        if ((mask & 8) != 0) {
            isGetAll = false;
        }

        // With a mask of 16 + 128 = 144, only timeoutMillis becomes 5000 and coroutineContext
        // becomes the default dispatcher; every other argument is used as passed.
        if ((mask & 16) != 0) {
            timeoutMillis = 5000L;
        }

        if ((mask & 32) != 0) {
            isStartedByTtLogin = false;
        }

        if ((mask & 64) != 0) {
            hasTtLogin = null;
        }

        if ((mask & 128) != 0) {
            coroutineContext = CoroutineDispatchers.defaultDispatcher;
        }

        System.currentTimeMillis();
        // Each call builds its own scope, so separate calls do not share a scope.
        ScopeHolder scope = CoroutineScopeFactory2.create(coroutineContext);
        CoroutineLauncher6.launch(scope, null, null, new CachedTokenInfoFetcher(context, tag,
                isGetAll, isStartedByTtLogin, timeoutMillis, callback, version,
                hasTtLogin, null), 3);
    }
}
