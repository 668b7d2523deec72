/*
 * A fetch-result listener that passes each result's error, payload and raw JSON to the bound
 * M2BannerAssem's handleM2Signal, and ignores the attachments map.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem;

import java.util.Map;

public final class M2BannerDismissCallback extends FetchResultListenerBase {
    public final M2BannerAssem assem;

    public M2BannerDismissCallback(M2BannerAssem m2BannerAssem) {
        super();
        this.assem = m2BannerAssem;
    }

    @Override
    public final void onResult(ErrorResult errorResult, String payload, n rawJson, Map<String, Object> attachments) {
        this.assem.handleM2Signal(errorResult, payload, rawJson);
    }
}
