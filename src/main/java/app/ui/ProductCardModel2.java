/*
 * Mutable holder of one card's data for a single Aweme: product list, videos, config, view info,
 * card type and parameter maps. Every field but aweme is volatile, so a write on one thread is
 * visible to readers on others. The status starts at 1 and the other fields start null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.CardViewInfo;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.EcFypContentCardConfigData;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectInfo;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.VideoInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public final class ProductCardModel2 {
    public volatile CardViewInfo cardViewInfo;
    public final Aweme aweme;
    public volatile List<ProductSelectInfo> productSelectList;
    public volatile EcFypContentCardConfigData cardConfigData;
    public volatile Integer cardType;
    public volatile List<VideoInfo> videoList;
    public volatile Map<String, ? extends Object> abParams;
    public volatile Map<String, ? extends Object> extraParams;
    public volatile int status;

    public ProductCardModel2(Aweme mAweme) {
        this.aweme = mAweme;
        this.status = 1;
    }
}
