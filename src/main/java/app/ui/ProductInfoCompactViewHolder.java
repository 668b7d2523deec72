/*
 * Binds product info to a product description view. From placements whose value is 2, it keeps
 * labels that have light-icon URLs or text, because useDarkIcon is false. For each kept label of
 * type 59 it records a marker, and it stores each label's tracking data both as a flat string map
 * and as JSON strings. It then remembers the title and passes the title and kept labels to the
 * view with no ratio.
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

public final class ProductInfoCompactViewHolder extends FadeableView<ProductDescView, ProductInfo6> {
  /**
   * Holds one '1' per kept label of type 59, separated by commas. Two such labels give "1,1", and
   * none gives an empty string.
   */
  public String labelTypes = "";
  public String title = "";
  /**
   * Constant false, so bindData always tests light icons and passes false to setData.
   */
  public final boolean useDarkIcon = false;
  public final Map<String, String> trackingInfo = new LinkedHashMap();
  /**
   * One JSON string per label whose tracking data serialised to non-null, in label order.
   */
  public final List<String> daInfoList = new ArrayList();

  public ProductInfoCompactViewHolder(ProductDescView productDescView) {
    super(productDescView);
  }


  /**
   * Changes the TextView's max lines only when the value differs from the current one.
   */
  public final void setMaxLines4(int i) {
    if (i != ((TextView) this.view).getMaxLines()) {
      ((TextView) this.view).setMaxLines(i);
    }
  }

  public final void bindData(ProductInfo6 productInfo6) {
    this.trackingInfo.clear();
    this.daInfoList.clear();
    ArrayList arrayList = new ArrayList();
    // Reset together with the collections, so markers never carry over from a previous bind.
    this.labelTypes = "";
    List<PlacementLabel> list = productInfo6.placementLabels;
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
            if (!this.useDarkIcon) {
              LabelIcon icon = promotionLabel.getIcon();
              Image lightIcon;
              List<String> urls;
              // && binds tighter than ||, so the label qualifies when the whole light-icon chain
              // yields a non-empty URL list, or otherwise when its text passes isNotEmpty.
              if (icon != null && (lightIcon = icon.getLightIcon()) != null && (urls = lightIcon.getUrls()) != null && !urls.isEmpty() || StringParser.isNotEmpty(promotionLabel.getText())) {
                arrayList.add(promotionLabel);
                if (promotionLabel.getType() == 59) {
                  // A comma is added only after an existing marker, so the string never starts
                  // with a comma.
                  if (this.labelTypes.length() > 0) {
                    this.labelTypes = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.labelTypes).append(','));
                  }
                  this.labelTypes = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.labelTypes).append('1'));
                }
              }
            } else {
              LabelIcon icon2 = promotionLabel.getIcon();
              Image darkIcon;
              List<String> urls;
              if (icon2 != null && (darkIcon = icon2.getDarkIcon()) != null && (urls = darkIcon.getUrls()) != null && !urls.isEmpty() || StringParser.isNotEmpty(promotionLabel.getText())) {
                arrayList.add(promotionLabel);
                if (promotionLabel.getType() == 59) {
                  if (this.labelTypes.length() > 0) {
                    this.labelTypes = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.labelTypes).append(','));
                  }
                  this.labelTypes = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.labelTypes).append('1'));
                }
              }
            }
            // Runs for every label in the kept placements, whether shown or not. Later keys
            // overwrite earlier ones.
            Map<String, Object> daInfo = promotionLabel.getDaInfo();
            if (daInfo != null) {
              LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(MapCapacityUtils.capacity(daInfo.size()));
              for (Map.Entry<String, Object> entry : daInfo.entrySet()) {
                linkedHashMap.put(entry.getKey(), String.valueOf(entry.getValue()));
              }
              this.trackingInfo.putAll(linkedHashMap);
            }
            // The same map is read again and serialised as a whole; a null JSON result is skipped.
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
    ((ProductDescView) this.view).setData(productInfo6.title, arrayList, null, this.useDarkIcon, null);
    this.title = productInfo6.title;
    // A non-positive limit leaves the previous max lines in place.
    int i = productInfo6.titleMaxLines;
    if (i > 0) {
      ((TextView) this.view).setMaxLines(i);
    }
  }
}
