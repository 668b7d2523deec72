/*
 * Static predicates on a search hub entity card. One checks whether the card's top card info
 * carries a dynamic patch, one checks the exact opposite, and one checks whether the card renders
 * in mixed entity style. A null card counts as having no patch and as not mixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.model.SearchHubEntityCard;

public final class EntityCardUtils {
    public static final boolean hasDynamicPatch(SearchHubEntityCard searchHubEntityCard) {
        EntityCardTitle topCardInfo;
        // False when the card, its top card info or the patch is null.
        return (searchHubEntityCard == null || (topCardInfo = searchHubEntityCard.getTopCardInfo()) == null || topCardInfo.getDynamicPatch() == null) ? false : true;
    }

    public static final boolean isMixEntityStyle(SearchHubEntityCard searchHubEntityCard) {
        if (searchHubEntityCard == null) {
            return false;
        }
        if (!MixEntityFeature.isEnabled()) {
            return false;
        }
        if (!searchHubEntityCard.getUseMixEntityStyle()) {
            return false;
        }
        EntityCardTitle topCardTitle = searchHubEntityCard.getTopCardInfo();
        // Mixed style requires the feature to be enabled, the card to opt in, and a top card title
        // style of WIKI or IMDB. Any other style, or a missing top card, gives false.
        if (topCardTitle != null && topCardTitle.getTitleStyle() == TitleStyle.WIKI.getType()) {
            return true;
        }
        EntityCardTitle topCardInfo = searchHubEntityCard.getTopCardInfo();
        return topCardInfo != null && topCardInfo.getTitleStyle() == TitleStyle.IMDB.getType();
    }

    public static final boolean lacksDynamicPatch(SearchHubEntityCard searchHubEntityCard) {
        EntityCardTitle topCardInfo;
        // Always the negation of hasDynamicPatch, so a null card gives true.
        return searchHubEntityCard == null || (topCardInfo = searchHubEntityCard.getTopCardInfo()) == null || topCardInfo.getDynamicPatch() == null;
    }
}
