/*
 * Keeps one paid-content anchor view in step with an observed map of anchor items keyed by id. On
 * each change it picks the item for anchorId and chooses the text to show. It updates the view
 * only once that item has finished loading. It then logs a price-prefetch event carrying the view
 * model's iap id and anchor id.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.paid.content.consumption.PaidContentAnchorExtraModel;
import com.ss.android.ugc.aweme.paid.content.consumption.PaidContentCustomAnchorViewModel;

import java.util.Map;

public final class PaidContentAnchorObserver<T> implements Observer {
    public final Long anchorId;
    public final AnchorView anchorView;
    public final PaidContentCustomAnchorViewModel viewModel;
    public final boolean useSubtitle;

    /**
     * The touched flag is stored as useSubtitle; it selects which price field is shown and is also
     * passed as updateText's last argument.
     */
    public PaidContentAnchorObserver(Long anchorId, boolean touched, AnchorView anchorView, PaidContentCustomAnchorViewModel viewModel) {
        this.anchorId = anchorId;
        this.useSubtitle = touched;
        this.anchorView = anchorView;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object anchorItemMap) {
        // A map without this id yields null, which leaves text null and skips the view update.
        AnchorItem anchorItem = (AnchorItem) ((Map) anchorItemMap).get(this.anchorId);
        // Text shown on the anchor: single video price, else iap id when present, else price
        String text = null;
        if (this.useSubtitle) {
            if (anchorItem != null) {
                text = anchorItem.singleVideoPrice;
            }
        } else if (StringParser.isNotEmpty(anchorItem != null ? anchorItem.iapId : null)) {
            if (anchorItem != null) {
                text = anchorItem.iapId;
            }
        } else if (anchorItem != null) {
            text = anchorItem.price;
        }
        // While the item is still loading, the view keeps its old text, but the event below is
        // still sent.
        if (anchorItem != null && !anchorItem.loading && this.anchorView != null) {
            AnchorView anchorView = this.anchorView;
            boolean touched = this.useSubtitle;
            PaidContentAnchorExtraModel paidContentAnchorExtraModel = this.viewModel.extraModel;
            anchorView.updateText(text, paidContentAnchorExtraModel != null ? paidContentAnchorExtraModel.subtitle : null, touched);
        }
        EventParams3 eventParams3 = new EventParams3();
        PaidContentAnchorExtraModel paidContentAnchorExtraModel = this.viewModel.extraModel;
        eventParams3.putSanitized("iap_id", paidContentAnchorExtraModel != null ? paidContentAnchorExtraModel.iapID : null);
        AnchorCommonStruct anchorCommonStruct = this.viewModel.anchorStruct;
        eventParams3.putSanitized("anchor_id", anchorCommonStruct != null ? anchorCommonStruct.getId() : null);
        EventTracker43.trackEventAll("paid_content_anchor_prefetch_price", eventParams3.params);
    }
}
