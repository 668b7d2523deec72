/*
 * Click callback bound to a privilege detail fragment and its response data. Invoking it sends a
 * banner click event with the fragment's subscribe state, its entrance value and the banner id,
 * then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.subscribe.model.SubLiveBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class FragmentBannerClickReporter extends LambdaBase implements Function0 {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public final GetSubPrivilegeDetailResponse.Data data;

    public FragmentBannerClickReporter(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment, GetSubPrivilegeDetailResponse.Data data) {
        super(0);
        this.fragment = subscriptionPrivilegeDetailFragment;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        String substituteState = this.fragment.getSubscribeState();
        String page = this.fragment.showEntrance;
        SubLiveBanner subLiveBanner = this.data.banner;
        String bannerIdStr;
        // Without a banner the id is sent as an empty string; otherwise the long id is turned to
        // text, so 1001 becomes "1001".
        if (subLiveBanner == null || (bannerIdStr = Long.valueOf(subLiveBanner.id).toString()) == null) {
            bannerIdStr = "";
        }
        SubscribeBannerReporter.reportBannerClick(substituteState, page, bannerIdStr);
        return Unit.INSTANCE;
    }
}
