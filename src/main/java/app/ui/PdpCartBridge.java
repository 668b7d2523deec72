/*
 * Supplies cart data to a bubble listener for the product detail body widget, reading everything
 * from the widget's view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.EnterCartParams;

import java.util.Map;

public final class PdpCartBridge implements BubbleLoadListener {
  public final PdpBodyWidget widget;

  public PdpCartBridge(PdpBodyWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onIconFloatShow() {
    // The view model flag limits the icon_float tracking event to once per view model. It is set
    // before tracking, so later calls skip even when the tracker is absent.
    if(!widget.getViewModel().iconFloatSent) {
      widget.getViewModel().iconFloatSent = true;
      CartEntryView cartEntryView = widget.getPdpCardView();
      // The added-to-cart count is 0 when the card view is not available.
      int count = (cartEntryView != null) ? cartEntryView.getAddCartCount() : 0;
      PdpTracker2 tracker = widget.getViewModel().pdpTracker;
      if(tracker != null) {
        boolean skuIsBought = widget.getViewModel().isSkuBought;
        CartBenefitController beneitController = widget.getViewModel().cartBenefitController;
        PdpTracker2.sendSkuEvent(tracker, skuIsBought, count, "icon_float", (beneitController != null) ? beneitController.getDaInfo() : null, null, 16);
      }
    }
    return;
  }

  @Override
  public EnterCartParams getCartParams() {
    // Address id and tracking parameters stay null when no delivery selection or enter parameter
    // exists. The page name is derived from the view model's page type.
    DeliveryPanelStarter.PackedDeliverySelectResult value = widget.getViewModel().deliverySelectResult;
    String addressId = null;
    if((value != null)) {
      addressId = value.selectedBuyerAddressId;
    }
    IPdpStarter.PdpEnterParam enter = widget.getViewModel().enterParam;
    Map track = null;
    if((enter != null)) {
      track = enter.getTrackParams();
    }
    String page = widget.getViewModel().getPageNameByType(widget.getViewModel().getPageType());
    return new EnterCartParams(addressId, widget.getViewModel().bcmParamsHolder.getBcmParams(), page, track);
  }
}
