/*
 * No-argument callback that reports a banner click on the PGC privilege detail page. It uses the
 * fragment's subscribe state, a page id read from the fragment's onProgressChanged field, and the
 * banner id from the response data.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.pgcsdk.subscribe.model.PGCSubLiveBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PrivilegeBannerTask extends LambdaBase implements Function0 {

    public final SubscriptionPrivilegeDetailFragment fragment;

    public final PGCGetSubPrivilegeDetailResponse.Data data;

    public PrivilegeBannerTask(SubscriptionPrivilegeDetailFragment fragment, PGCGetSubPrivilegeDetailResponse.Data data) {
        super(0);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        String subscribeState = this.fragment.getSubscribeState();
        String pageId = this.fragment.onProgressChanged;
        PGCSubLiveBanner banner = this.data.banner;
        // Without a banner, the id reported is an empty string. Otherwise the long id is turned
        // into decimal text, so 42 becomes "42".
        String bannerId = "";
        if (banner != null) {
            String idText = Long.valueOf(banner.id).toString();
            if (idText != null) bannerId = idText;
        }
        // Reports again on every invoke call, then returns Unit.
        SubscribeBannerReporter.reportBannerClick(subscribeState, pageId, bannerId);
        return Unit.INSTANCE;
    }
}
