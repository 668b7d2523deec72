/*
 * Picks the first promotion label of a popup card that PromotionTextUtil accepts as displayable,
 * and reports itself empty when init found none.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;

import java.util.List;

public final class PromotionLabelComponent extends ComponentData3<PopupCardState> {

  public PromotionLabel dataLabel;

  public final void setDataLabel(PromotionLabel promotionLabel) {
    this.dataLabel = promotionLabel;
  }

  public final PromotionLabel getDataLabel() {
    return this.dataLabel;
  }

  @Override
  public void init(int i, PopupCardState popupCardState) {
    List<PromotionLabel> promotionLabels;
    PromotionInfo promotionInfo = popupCardState.popupCard.getPromotionInfo();
    // With no promotion info, no label list or no displayable label, init returns without touching
    // dataLabel, so a label set by an earlier call stays in place.
    if (!(promotionInfo == null || (promotionLabels = promotionInfo
                                            .getPromotionLabels()) == null)) {
      // take the first label that can be displayed
      for (PromotionLabel label : promotionLabels) {
        // Returning on the first match makes the list order the priority among displayable labels.
        if (PromotionTextUtil.isDisplayableLabel(label)) {
          setDataLabel(label);
          return;
        }
      }
    }
  }

  @Override
  public boolean isEmpty() {
    return this.dataLabel == null;
  }
}
