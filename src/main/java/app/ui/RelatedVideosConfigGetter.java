/*
 * Property reference for a RelatedVideosFeedSharedVM config. The constructor takes any Object, so
 * a wrong receiver only fails on get with ClassCastException.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.relatedvideos.RelatedVideosFeedSharedVM;

public final class RelatedVideosConfigGetter extends PropertyReferenceBase {
    public RelatedVideosConfigGetter(Object obj) {
        super(obj, RelatedVideosFeedSharedVM.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }
}
