/*
 * Declares a GET with no fixed path; str carries _0Lmj, and str2 is bound under the name scopes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.privacy.account.unified.UnifiedDataResponse;

public interface PrivacyUnifiedDataApi {
    @GetRequest2
    TimerObservable<UnifiedDataResponse> fetchUnifiedData(@_0Lmj String str, @_0iZE("scopes") String str2);
}
