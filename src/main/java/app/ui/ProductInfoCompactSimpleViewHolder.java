/*
 * Binds product info to a product description text view. From placements whose placement value is
 * 2, it keeps each promotion label that has light-icon URLs or text. It gathers the tracking data
 * of all these labels as strings, then passes the title, the kept labels and the style provider's
 * ratio to the view, and applies the title line limit.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PlacementLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.LabelIcon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductInfoCompactSimpleViewHolder extends FadeableView<ProductDescView, ProductInfo6> {

    /**
     * Cleared at the start of each bind. Keys from later labels overwrite earlier ones, and
     * insertion order follows label order.
     */
    public final Map<String, String> trackingInfo = new LinkedHashMap();

    /**
     * Source of the ratio passed to setData. It is public and non-final, so it may be replaced
     * before binding.
     */
    public RatioProvider styleProvider = new BaseRatioConfig();

    public ProductInfoCompactSimpleViewHolder(ProductDescView productDescView) {
        super(productDescView);
    }

    /**
     * Calls setMaxLines only when the value differs, sparing the TextView a redundant relayout.
     */
    public final void bindData1(int i) {
        if (i != ((TextView) this.view).getMaxLines()) {
            ((TextView) this.view).setMaxLines(i);
        }
    }

    public final void bindData(ProductInfo6 productInfo6) {
        this.trackingInfo.clear();
        ArrayList arrayList = new ArrayList();
        List<PlacementLabel> list = productInfo6.placementLabels;
        if (list != null) {
            ArrayList<PlacementLabel> filtered = new ArrayList<>();
            for (PlacementLabel placementLabel : list) {
                Integer placement = placementLabel.getPlacement();
                // Only placement 2 is kept, and a null placement is skipped before it can be
                // unboxed.
                if (placement != null && placement.intValue() == 2) {
                    filtered.add(placementLabel);
                }
            }
            Iterator<PlacementLabel> it = filtered.iterator();
            while (it.hasNext()) {
                List<PromotionLabel> placementLabelList = it.next().getPlacementLabelList();
                if (placementLabelList != null) {
                    Iterator<PromotionLabel> it2 = placementLabelList.iterator();
                    while (it2.hasNext()) {
                        PromotionLabel promotionLabel = it2.next();
                        LabelIcon icon = promotionLabel.getIcon();
                        Image lightIcon;
                        List<String> urls;
                        boolean z;
                        // A label qualifies by a non-empty light-icon URL list. A null anywhere
                        // along the icon chain counts as having no icon.
                        if (icon == null || (lightIcon = icon.getLightIcon()) == null || (urls = lightIcon.getUrls()) == null) {
                            z = false;
                        } else {
                            z = !urls.isEmpty();
                        }
                        // Without an icon, the label falls back to StringParser.isNotEmpty on its
                        // text. A label with an empty URL list and no such text is not shown.
                        if (!z) {
                            z = StringParser.isNotEmpty(promotionLabel.getText());
                        }
                        if (z) {
                            arrayList.add(promotionLabel);
                        }
                        // Runs for every label in the kept placements, including labels that were
                        // not added for display.
                        Map<String, Object> daInfo = promotionLabel.getDaInfo();
                        if (daInfo != null) {
                            Map<String, String> map = this.trackingInfo;
                            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(MapCapacityUtils.capacity(daInfo.size()));
                            for (Map.Entry<String, ? extends Object> entry : daInfo.entrySet()) {
                                // String.valueOf turns a null value into the string "null" rather
                                // than failing.
                                linkedHashMap.put(entry.getKey(), String.valueOf((Object) entry.getValue()));
                            }
                            map.putAll(linkedHashMap);
                        }
                    }
                }
            }
        }
        ((ProductDescView) this.view).setData(productInfo6.title, arrayList, this.styleProvider.getRatio(), false, null);
        // A non-positive titleMaxLines leaves the view's current limit untouched, so a limit from
        // an earlier bind can persist.
        int i = productInfo6.titleMaxLines;
        if (i > 0) {
            ((TextView) this.view).setMaxLines(i);
        }
    }
}
