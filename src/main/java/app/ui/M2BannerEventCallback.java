/*
 * Passes every fetch result to M2BannerAssem.handleM2Signal, in the same way as
 * M2BannerDismissCallback, and ignores the attachments.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem;

import java.util.Map;

public final class M2BannerEventCallback extends FetchResultListenerBase {
    public final M2BannerAssem assem;

    public M2BannerEventCallback(M2BannerAssem m2BannerAssem) {
        super();
        this.assem = m2BannerAssem;
    }

    @Override
    public final void onResult(ErrorResult errorResult, String payload, n rawJson, Map<String, Object> attachments) {
        this.assem.handleM2Signal(errorResult, payload, rawJson);
    }
}
