/*
 * Stamps every banner in a BannerList with the list's impression id as its request id, then passes
 * the item list to ApiCall2.just.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.Banner;
import com.ss.android.ugc.aweme.discover.model.BannerList;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

public final class BannerRequestIdMapper<T, R> implements ResultMapper4 {
    public static final BannerRequestIdMapper INSTANCE = new BannerRequestIdMapper();

    @Override
    public final Object apply(Object obj) {
        BannerList bannerList = (BannerList) obj;
        LogPbBean logPbBean = bannerList.logPb;
        // A missing logPb gives every banner a null request id.
        String imprId = logPbBean != null ? logPbBean.getImprId() : null;
        for (Banner banner : bannerList.items) {
            banner.setRequestId(imprId);
        }
        return ApiCall2.just(bannerList.items);
    }
}
