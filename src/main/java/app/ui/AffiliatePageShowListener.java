/*
 * Feed banner callback that reports an "affiliate_page_show" event each time the shown item
 * changes; every other lifecycle callback does nothing. The event carries author id, item id and
 * the banner's page name, with the logger's shared parameters added on top.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class AffiliatePageShowListener implements FeedBannerCallback {
    public final BannerViewModel bannerHost;
    public final BannerLogger logger;

    public AffiliatePageShowListener(BannerViewModel host, BannerLogger logger) {
        this.bannerHost = host;
        this.logger = logger;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        // Insertion order is kept, and because putAll runs last, a logger parameter with the same
        // key (for example "item_id") overwrites the value set here.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("author_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
        params.put("item_id", aweme != null ? aweme.getAid() : null);
        params.put("page_name", this.bannerHost.pageName);
        // the logger's own params are merged in; the event below is sent with the combined map
        params.putAll(this.logger.eventParams);
        EventTracker.sendEvent("affiliate_page_show", params);
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final void onPageSelected() {
    }

    @Override
    public final void onPageUnselected() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onViewAttached() {
    }

    @Override
    public final void onViewDetached() {
    }
}
