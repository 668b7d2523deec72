/*
 * Builds the shipping section items for a SeaPdpViewModel from the product pack in its arguments.
 * When pre-order info exists, a notice with its shipping text comes first. Then a shipping panel
 * state is built from the pack, the selected delivery, SKU id, goods cache, default address,
 * logistics module and quantity, and is added only when it should show. The list may be empty or
 * hold one or both items.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo;

import java.util.ArrayList;
import java.util.List;

public final class PreOrderShippingItemsProvider extends ModuleProviderBase {

   @Override
   public final List buildShippingItems(Object viewModel, Object panelArgs) {
      SeaPdpViewModel seaViewModel = (SeaPdpViewModel) viewModel;
      // Both arguments are cast without checks, and productPack is dereferenced below, so it must
      // be non-null.
      SeaShippingParams shippingParams = (SeaShippingParams) panelArgs;
      List items = new ArrayList();
      PreOrderInfo preOrderInfo = seaViewModel.preOrderInfo;
      if (preOrderInfo != null) {
         String shippingText = preOrderInfo.shippingText;
         PdpNoticeItem noticeItem = new PdpNoticeItem(shippingText);
         items.add(noticeItem);
      }
      ProductPackStruct productPack = shippingParams.productPack;
      DeliveryPanelStarter.PackedDeliverySelectResult selectResult = seaViewModel.deliverySelectResult;
      SkuPanelState skuPanelState = seaViewModel.skuPanelState;
      String skuId = skuPanelState != null ? skuPanelState.skuId : null;
      SeaGoodsDataCache goodsDataCache = seaViewModel.goodsDataCache;
      String defaultAddressId = productPack.defaultAddressId;
      PreOrderInfo currentPreOrderInfo = seaViewModel.preOrderInfo;
      PDPLogisticModule logisticModule = productPack.pdpLogisticModule;
      // Quantity defaults to 1 when no panel state or quantity is set.
      int quantity = 1;
      if (skuPanelState != null) {
         Integer productQuantity = skuPanelState.productQuantity;
         if (productQuantity != null) {
            quantity = productQuantity;
         }
      }

      // Unlike the PdpViewModel provider, no purchase method is computed or passed to the panel
      // state.
      SeaShippingVO shippingVO = DeliveryPanelStateFactory.createPanelState(productPack, selectResult, skuId, goodsDataCache, defaultAddressId, currentPreOrderInfo, logisticModule, quantity, false);
      if (shippingVO.shouldShow()) {
         items.add(shippingVO);
      }

      return items;
   }

}
