/*
 * Decides whether a popup card is shown. init computes shouldShow from the card's hidden flag and
 * a feature switch, and isEmpty reports the inverse so that a suppressed card counts as empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

public final class PopupCardVisibility extends ComponentData3<MuralData<PopupCardVO>> {
   public boolean shouldShow = true;

   public final boolean getShouldShow() {
      return this.shouldShow;
   }

   public final void setShouldShow(boolean shouldShow) {
      this.shouldShow = shouldShow;
   }

   @Override
   public void init(int position, MuralData<PopupCardVO> data) {
      // A hidden card is suppressed only when the feature is enabled. For example, isHidden true
      // with the feature off still gives shouldShow true.
      this.shouldShow = !data.isHidden || !EcLiveAnchorPinCloseHiddenFeature.isEnabled();
   }

   @Override
   public boolean isEmpty() {
      return !this.shouldShow;
   }
}
