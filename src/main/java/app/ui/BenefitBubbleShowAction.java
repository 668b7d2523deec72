/*
 * Benefit action whose onShow marks the controller held by host.visibilityListener as staticOnly
 * and reports a bubble-show event when benefit info exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitInfo;

public final class BenefitBubbleShowAction implements BenefitAction {

  public final BenefitTagController host;
  public final PDPBenefitInfo info;
  public final boolean isShowing;

  public BenefitBubbleShowAction(PDPBenefitInfo info, BenefitTagController host, boolean showing) {
    this.host = host;
    this.info = info;
    this.isShowing = showing;
  }

  @Override
  public final void onDismiss() {
    // These getClass calls only throw NullPointerException if either reference is null; nothing
    // else happens on dismiss.
    host.visibilityListener.getClass();
    host.getClass();
  }

  @Override
  public final void onShow(BenefitCallback callback) {
    BenefitBubbleHolder holder = host.visibilityListener;
    PDPBenefitInfo info = this.info;
    boolean shown = isShowing;

    BenefitTagController tag = holder.host;
    tag.staticOnly = true;
    // staticOnly is set even when info is null; only the report is skipped.
    if (info != null) {
      tag.reportShow(BenefitEventType.BUBBLE_SHOW, info, shown);
    }

    host.getClass();
  }
}
