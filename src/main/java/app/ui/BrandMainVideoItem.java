/*
 * Adapts a mix-feed item and a brand zone main video assem into VideoItemInfo2 by reading the
 * aweme and the root view's context once, at construction. Both getters return those stored
 * values, so later changes to the item are not seen.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.mainvideo.BrandZoneMainVideoSubRootAssem;

public final class BrandMainVideoItem implements VideoItemInfo2 {

    public final Aweme aweme;
    public final Context context;

    public BrandMainVideoItem(SearchMixFeedItem2 item, BrandZoneMainVideoSubRootAssem assem) {
        this.aweme = item.getAweme();
        // A null root view throws NullPointerException here.
        this.context = assem.getRootView().getContext();
    }

    @Override
    public Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
