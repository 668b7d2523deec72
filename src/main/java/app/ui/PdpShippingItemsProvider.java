package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo;

import java.util.ArrayList;
import java.util.List;

public final class PdpShippingItemsProvider extends BaseModule {

   @Override
   public final List buildShippingItems(Object viewModel, Object panelArgs) {
      PdpViewModel pdpViewModel = (PdpViewModel) viewModel;
      // Both arguments are cast without checks, so other types fail with ClassCastException;
      // productPack is dereferenced below, so it must be non-null.
      ProductPackParams packParams = (ProductPackParams) panelArgs;
      List items = new ArrayList();
      PreOrderInfo preOrderInfo = pdpViewModel.preOrderInfo;
      if (preOrderInfo != null) {
         String shippingText = preOrderInfo.shippingText;
         PdpNoticeItem noticeItem = new PdpNoticeItem(shippingText);
         items.add(noticeItem);
      }
      ProductPackStruct productPack = packParams.productPack;
      DeliveryPanelStarter.PackedDeliverySelectResult selectResult = pdpViewModel.deliverySelectResult;
      SkuPanelState skuPanelState = pdpViewModel.skuPanelState;
      String skuId = skuPanelState != null ? skuPanelState.skuId : null;
      SkuInfoCache goodsDataCache = pdpViewModel.goodsDataCache;
      String defaultAddressId = productPack.defaultAddressId;
      PreOrderInfo currentPreOrderInfo = pdpViewModel.preOrderInfo;
      PDPLogisticModule logisticModule = productPack.pdpLogisticModule;
      // Quantity defaults to 1 when no panel state or quantity is set: a null quantity gives 1 and
      // 3 gives 3.
      int count = 1;
      if (skuPanelState != null) {
         Integer productQuantity = skuPanelState.productQuantity;
         if (productQuantity != null) {
            count = productQuantity;
         }
      }

      Integer quantity = count;
      SkuPanelState currentState = pdpViewModel.skuPanelState;
      ProductPackStruct currentPack = packParams.productPack;
      int purchaseType = PurchaseTypeResolver.resolvePurchaseMethod(currentPack, currentState);
      // The final false is passed as is, and the result is checked with shouldShow before it is
      // added.
      SeaShippingVO shippingVO = DeliveryPanelStateFactory.createPdpPanelState(productPack, selectResult, skuId, goodsDataCache, defaultAddressId, currentPreOrderInfo, logisticModule, quantity, purchaseType, false);
      if (shippingVO.shouldShow()) {
         items.add(shippingVO);
      }

      return items;
   }

}
