/*
 * Binds product info to a product description view with light icons. From placements whose value
 * is 2, it keeps labels that have light-icon URLs or text. For labels kept through their icon, it
 * replaces the URL list in place using a live-scene prefix chosen by isAuction. Tracking data from
 * all these labels is flattened to strings, and the view receives the title, the kept labels and
 * the style provider's alpha.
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

public final class ProductInfoViewHolder extends FadeableTaggedView<ProductDescView, UsProductInfo> {
  /**
   * Cleared on each bind. Later labels' keys overwrite earlier ones, and insertion order follows
   * label order.
   */
  public final Map<String, String> trackingInfo = new LinkedHashMap();
  /**
   * Supplies the alpha passed to setData. It is public and non-final, so it may be replaced before
   * binding.
   */
  public LabelStyleProvider styleProvider = new BaseSpacingConfig();

  public ProductInfoViewHolder(ProductDescView productDescView) {
    super(productDescView, "product_info");
  }

  public final void bindData(UsProductInfo usProductInfo) {
    this.trackingInfo.clear();
    ArrayList<PromotionLabel> arrayList = new ArrayList<>();
    List<PlacementLabel> list = usProductInfo.placementLabels;
    if (list != null) {
      ArrayList<PlacementLabel> filtered = new ArrayList<>();
      for (PlacementLabel placementLabel : list) {
        Integer placement = placementLabel.getPlacement();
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
            // The first branch needs a non-empty light-icon URL list. Text is checked only when
            // that branch fails.
            if (icon != null && (lightIcon = icon.getLightIcon()) != null && (urls = lightIcon.getUrls()) != null && !urls.isEmpty()) {
              LabelIcon icon2 = promotionLabel.getIcon();
              Image lightIcon2;
              List<String> urls2;
              if (icon2 != null && (lightIcon2 = icon2.getLightIcon()) != null && (urls2 = lightIcon2.getUrls()) != null) {
                LabelIcon icon3 = promotionLabel.getIcon();
                Image lightIcon3;
                if (icon3 != null && (lightIcon3 = icon3.getLightIcon()) != null) {
                  // The URL list is replaced through setUrls on the label's own Image. Auction
                  // products get the live auction-card title prefix, and others get the live
                  // pop-card one.
                  lightIcon3.setUrls(ImageOptimizer.withTitlePrefix(ImageOptimizer.INSTANCE, urls2, usProductInfo.isAuction ? ImageScene.LIVE_AUCTION_CARD_TITLE_PREFIX : ImageScene.LIVE_POP_CARD_TITLE_PREFIX));
                }
              }
              arrayList.add(promotionLabel);
            } else if (StringParser.isNotEmpty(promotionLabel.getText())) {
              arrayList.add(promotionLabel);
            }
            // Runs for every label in the kept placements, including labels that were not shown.
            Map<String, Object> daInfo = promotionLabel.getDaInfo();
            if (daInfo != null) {
              LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(MapCapacityUtils.capacity(daInfo.size()));
              for (Map.Entry<String, Object> entry : daInfo.entrySet()) {
                linkedHashMap.put(entry.getKey(), String.valueOf(entry.getValue()));
              }
              this.trackingInfo.putAll(linkedHashMap);
            }
          }
        }
      }
    }
    ((ProductDescView) this.view).setData(usProductInfo.title, arrayList, this.styleProvider.getAlpha(), false, null);
    // A non-positive maxLines leaves the previous limit on the view.
    int i = usProductInfo.maxLines;
    if (i > 0) {
      ((TextView) this.view).setMaxLines(i);
    }
  }

  /**
   * Changes the TextView's max lines only when the value differs from the current one.
   */
  public final void setMaxLines3(int i) {
    if (i != ((TextView) this.view).getMaxLines()) {
      ((TextView) this.view).setMaxLines(i);
    }
  }
}
