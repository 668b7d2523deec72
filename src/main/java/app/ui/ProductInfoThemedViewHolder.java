/*
 * Binds product info to a product description view using dark icons. From placements whose value
 * is 2, it keeps each label whose dark icon has URLs, or failing that whose text is non-empty. For
 * each label kept through its icon, it replaces the icon URL list in place with a list built by
 * ImageOptimizer, using a scene prefix that depends on isAuction. As it goes, it records type-59
 * markers, a flat tracking map and per-label JSON. It then passes the title and labels to the view
 * with dark icons enabled and applies the line limit.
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

public final class ProductInfoThemedViewHolder extends FadeableTaggedView<ProductDescView, UsProductInfo> {
  /**
   * One '1' per kept label of type 59, separated by commas, and empty when there are none. It is
   * rebuilt on each bind.
   */
  public String labelTypes = "";
  public String title = "";
  /**
   * Constant true, so the dark icon variant is the one checked, rewritten, and flagged to setData.
   */
  public final boolean useDarkIcon = true;
  /**
   * Tracking data of all labels in the kept placements, as strings. It is cleared on each bind,
   * and later keys win.
   */
  public final Map<String, String> extraInfo = new LinkedHashMap();
  public final List<String> daInfoList = new ArrayList();

  public ProductInfoThemedViewHolder(ProductDescView productDescView) {
    super(productDescView, "fyp_product_info");
  }


  /**
   * Changes the TextView's max lines only when the value differs from the current one.
   */
  public final void setMaxLines2(int i) {
    if (i != ((TextView) this.view).getMaxLines()) {
      ((TextView) this.view).setMaxLines(i);
    }
  }

  public final void bindData(UsProductInfo usProductInfo) {
    this.extraInfo.clear();
    this.daInfoList.clear();
    ArrayList arrayList = new ArrayList();
    this.labelTypes = "";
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
            List<String> iconUrls;
            // Picks the URL list of the icon variant that matches useDarkIcon. A null anywhere in
            // the chain yields null.
            if (this.useDarkIcon) {
              LabelIcon icon = promotionLabel.getIcon();
              Image darkIcon = icon != null ? icon.getDarkIcon() : null;
              iconUrls = darkIcon != null ? darkIcon.getUrls() : null;
            } else {
              LabelIcon icon = promotionLabel.getIcon();
              Image lightIcon = icon != null ? icon.getLightIcon() : null;
              iconUrls = lightIcon != null ? lightIcon.getUrls() : null;
            }
            // Needs a non-null, non-empty list. Text is consulted only when there is no such list.
            boolean hasIcon = iconUrls != null && !iconUrls.isEmpty();
            if (hasIcon || StringParser.isNotEmpty(promotionLabel.getText())) {
              // Only labels that qualified through their icon have their URLs rewritten; labels
              // that qualified by text alone are added unchanged.
              if (hasIcon) {
                if (this.useDarkIcon) {
                  LabelIcon icon = promotionLabel.getIcon();
                  Image darkIcon;
                  List<String> urls;
                  // The icon chain is read again. The current list is handed to ImageOptimizer,
                  // and its result is stored with setUrls on the same Image, so the label object
                  // itself is modified.
                  if (icon != null && (darkIcon = icon.getDarkIcon()) != null && (urls = darkIcon.getUrls()) != null) {
                    LabelIcon icon2 = promotionLabel.getIcon();
                    Image darkIcon2;
                    if (icon2 != null && (darkIcon2 = icon2.getDarkIcon()) != null) {
                      // Auction products use the FYP auction-card title prefix, and all others use
                      // the FYP pop-card one.
                      darkIcon2.setUrls(ImageOptimizer.withTitlePrefix(ImageOptimizer.INSTANCE, urls, usProductInfo.isAuction ? ImageScene.FYP_AUCTION_CARD_TITLE_PREFIX : ImageScene.FYP_POP_CARD_TITLE_PREFIX));
                    }
                  }
                } else {
                  LabelIcon icon = promotionLabel.getIcon();
                  Image lightIcon;
                  List<String> urls;
                  if (icon != null && (lightIcon = icon.getLightIcon()) != null && (urls = lightIcon.getUrls()) != null) {
                    LabelIcon icon2 = promotionLabel.getIcon();
                    Image lightIcon2;
                    if (icon2 != null && (lightIcon2 = icon2.getLightIcon()) != null) {
                      lightIcon2.setUrls(ImageOptimizer.withTitlePrefix(ImageOptimizer.INSTANCE, urls, usProductInfo.isAuction ? ImageScene.FYP_AUCTION_CARD_TITLE_PREFIX : ImageScene.FYP_POP_CARD_TITLE_PREFIX));
                    }
                  }
                }
              }
              arrayList.add(promotionLabel);
              // For type-59 labels, a comma is added only when markers already exist, so two such
              // labels give "1,1".
              if (promotionLabel.getType() == 59) {
                if (this.labelTypes.length() > 0) {
                  this.labelTypes = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.labelTypes).append(','));
                }
                this.labelTypes = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.labelTypes).append('1'));
              }
            }
            // Collected for every label in the kept placements, shown or not. String.valueOf turns
            // a null value into "null".
            Map<String, Object> daInfo = promotionLabel.getDaInfo();
            if (daInfo != null) {
              LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(MapCapacityUtils.capacity(daInfo.size()));
              for (Map.Entry<String, Object> entry : daInfo.entrySet()) {
                linkedHashMap.put(entry.getKey(), String.valueOf(entry.getValue()));
              }
              this.extraInfo.putAll(linkedHashMap);
            }
            // The same map is serialised whole into daInfoList; a null JSON result is skipped.
            Map<String, Object> daInfo2 = promotionLabel.getDaInfo();
            if (daInfo2 != null) {
              String json = JsonMapUtils6.toJson(daInfo2);
              if (json != null) {
                this.daInfoList.add(json);
              }
            }
          }
        }
      }
    }
    ((ProductDescView) this.view).setData(usProductInfo.title, arrayList, null, this.useDarkIcon, null);
    this.title = usProductInfo.title;
    // A non-positive maxLines keeps whatever limit the view already has.
    int i = usProductInfo.maxLines;
    if (i > 0) {
      ((TextView) this.view).setMaxLines(i);
    }
  }
}
