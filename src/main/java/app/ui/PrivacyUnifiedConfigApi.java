/*
 * Declares a GET to the unified config endpoint that passes str under the name page_tag.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.privacy.unifiedconfig.PrivacyUnifiedConfigResponse;

public interface PrivacyUnifiedConfigApi {
    @GetRequest2("/tiktok/privacy/unified_config/v1")
    TimerObservable<PrivacyUnifiedConfigResponse> fetchUnifiedConfig(@_0iZE("page_tag") String str);
}
