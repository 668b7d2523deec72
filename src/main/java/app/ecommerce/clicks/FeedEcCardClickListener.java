/*
 * Dispatches throttled clicks from product cards. Type 0 reports a selling-points click and hands
 * the full card context to EcSearchCardClickHandler. Type 1 wraps the click in an
 * AnchorProductClickTask that is passed to ProductViewUtils.runIfLoggedIn. Inputs sit in loosely
 * typed slots whose meaning depends on the type code, and each handler casts them back before use.
 */
package app.ecommerce.clicks;

import app.ui.ActionButton2;
import app.ui.AnchorPanelAdapter;
import app.ui.AnchorProductClickTask;
import app.ui.DeferredValue2;
import app.ui.EcCardEventReporter;
import app.ui.EcSearchCardClickHandler;
import app.ui.FeedCardCacheRegistry;
import app.ui.FullScreenProductCardHolder;
import app.ui.ProductViewUtils;
import app.ui.ThrottledClickListener7;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo;
import com.ss.android.ugc.aweme.ecommerce.ug.btm.BcmStandardTrackData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public class FeedEcCardClickListener extends ThrottledClickListener7 {
    public Object aweme;
    public Object details;
    public String eventSource;
    public Object extra;
    public final int type;
    public Object owner;
    public int position;
    public Object productInfo;

    /**
     * thisRef becomes owner, and every argument is kept as given. Arguments are cast only when a
     * click arrives, so a mismatch with the type code surfaces then, not here.
     */
    public FeedEcCardClickListener(Object thisRef, String eventSource, int position, Object aweme, Object productInfo, Object details, Object extra, int type) {
        super(700L);
        this.type = type;
        this.owner = thisRef;
        this.eventSource = eventSource;
        this.position = position;
        this.aweme = aweme;
        this.productInfo = productInfo;
        this.details = details;
        this.extra = extra;
    }

    public static final void onSellingPointsClick(FeedEcCardClickListener listener, View view) {
        if (view != null) {
            EcSearchCardClickHandler handler = EcSearchCardClickHandler.INSTANCE;
            // The holder's itemView supplies both the context and the view that is passed on.
            Context context = ((FullScreenProductCardHolder) listener.owner).itemView.getContext();
            View itemView = ((FullScreenProductCardHolder) listener.owner).itemView;
            String eventSource = listener.eventSource;
            int position = listener.position;
            Aweme aweme = (Aweme) listener.aweme;
            EcSearchProductInfo productInfo = (EcSearchProductInfo) listener.productInfo;
            List details = (List) listener.details;
            FeedEcCardConfig config = (FeedEcCardConfig) listener.extra;
            DeferredValue2 cache = FeedCardCacheRegistry.cache;
            // cardId and the card data both come from the registry entry for this aweme, which is
            // looked up twice with the same key.
            String cardId = FeedCardCacheRegistry.getOrCreate((Aweme) listener.aweme).cardId;
            FeedEcCardData data = FeedCardCacheRegistry.getOrCreate((Aweme) listener.aweme).getCardData();
            // Without card data, the track data stays null and is passed on as null.
            BcmStandardTrackData trackData = data != null ? data.bcmStandardTrack : null;
            // The event is reported before the click is handled, using the same source, aweme,
            // config and product info.
            EcCardEventReporter.reportEvent("tiktokec_selling_points_click", eventSource, aweme, config, productInfo);
            // 1024 marks the trailing argument as defaulted.
            EcSearchCardClickHandler.handleClick(handler, context, itemView, position, aweme, productInfo, details, config, cardId, trackData, "interaction_bullet", null, 1024);
        }
    }

    public static final void onAnchorProductClick(FeedEcCardClickListener listener, View view) {
        if (view != null) {
            // For type 1 the slots hold other types: owner is a View whose context is used, aweme
            // holds an AnchorPanelAdapter, productInfo an AnchorProductInfoModel, details an
            // ActionButton2 and extra a Map.
            ProductViewUtils.runIfLoggedIn(ProductViewUtils.INSTANCE, ((View) listener.owner).getContext(),
                    new AnchorProductClickTask(view, listener.position, (AnchorPanelAdapter) listener.aweme, (AnchorProductInfoModel) listener.productInfo,
                    (ActionButton2) listener.details, listener.eventSource, (Map) listener.extra));
        }
    }

    // Dispatches to the handler chosen by type.
    @Override
    public final void onThrottledClick(View view) {
    switch (this.type) {
            case 0:
              onSellingPointsClick(this, view);
              return;
            case 1:
              onAnchorProductClick(this, view);
              return;
            // Type codes other than 0 and 1 go to the superclass handler.
            default:
              super.onThrottledClick(view);
        }
    }
}
