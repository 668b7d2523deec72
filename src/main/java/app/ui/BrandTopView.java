/*
 * Contract for a brand-top component that styles title and subtitle text views, binds promotion
 * stickers onto a badge view, builds an image request for a brand icon URL, attaches to a parent
 * and clears.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionSticker;

import java.util.List;

public interface BrandTopView extends PriceStyleMarker<EffectMap> {
    void setupTitle(int style, Context context, TuxTextView view, boolean isCompound);

    void clear();

    void bindStickers(BadgeView6 badgeView, List<PromotionSticker> stickers,
                      Integer videoId);

    void setupSubtitle(TuxTextView view, Context context, boolean isCompound);

    LightenImageRequestBuilder createBrandIcon(Context context, String url);

    void attachTo(ViewGroup parent);
}
