package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.List;

public final class PdpShippingHelper {
   public final PdpViewModel viewModel;

    public PdpShippingHelper(PdpViewModel viewModel) {

        super();
        this.viewModel = viewModel;

    }

   // 1 when the first logistics option of the selected SKU ships for free, else 0
   public final Integer resolveFreeShipping() {
      SkuPanelState skuPanelState = this.viewModel.skuPanelState;
      int freeShipping = 0;
      if (skuPanelState != null) {
         String[] checkedSkuIds = skuPanelState.checkedSkuIds;
         // With no panel state or no checked ids the result is 0, not null, even though the return
         // type is Integer.
         if (checkedSkuIds != null) {
            String skuKey = SkuPropUtils.joinSkuIds(checkedSkuIds);
            ProductPackStruct productPack = this.viewModel.productPack;
            List<SkuItem> skus;
            SkuItem sku;
            if (productPack != null && (skus = productPack.skus) != null) {
               // The joined ids select the SKU; without a pack or SKU list the SKU stays null and
               // the key is built with a null SKU id.
               sku = SkuFinder.findSku(skuKey, skus);
            } else {
               sku = null;
            }

            SkuPanelState currentState = this.viewModel.skuPanelState;
            Integer productQuantity;
            int quantity;
            // Quantity defaults to 1 when the panel state or its quantity is missing.
            if (currentState != null && (productQuantity = currentState.productQuantity) != null) {
               quantity = productQuantity;
            } else {
               quantity = 1;
            }

            PdpViewModel model = this.viewModel;
            SkuPanelState panelState = model.skuPanelState;
            ProductPackStruct pack = model.productPack;
            int purchaseMethod = PurchaseTypeResolver.resolvePurchaseMethod(pack, panelState);
            String skuId = sku != null ? sku.skuId : null;
            String addressId = this.viewModel.resolveAddressId();
            // Any part that differs from the key used when the data was cached, such as a quantity
            // of 2 instead of 1, gives a cache miss and a result of 0.
            String cacheKey = SkuKeyBuilder.buildKey(quantity, purchaseMethod, skuId, addressId);
            PackSkuInfoCache skuInfoCache = this.viewModel.goodsDataCache.get(cacheKey);
            if (skuInfoCache != null) {
               PdpShipping pdpShipping = skuInfoCache.shipping;
               if (pdpShipping != null) {
                  List<LogisticDTO> logistics = pdpShipping.logistics;
                  if (logistics != null) {
                     // Only the first logistics option counts: [free=true, free=false] gives 1,
                     // while an empty list, a null option or a null flag leave 0.
                     LogisticDTO logisticDto = ListUtils.firstOrNull(logistics);
                     if (logisticDto != null) {
                        Boolean isFree = logisticDto.freeShipping;
                        if (isFree != null) {
                           freeShipping = isFree.booleanValue() ? 1 : 0;
                        }
                     }
                  }
               }
            }

            return freeShipping;
         }
      }

      return 0;
   }

   public final void openShippingPanel(Context context, String fromWhere, String source) {
      // A null context only logs an error; no coroutine is launched and shippingPanelJob keeps its
      // old value.
      if (context == null) {
         ErrorReporter.logError("Open shipping failed. Context is NULL");
      } else {
         PdpViewModel model = this.viewModel;
         EmptyCoroutineScope scope = EmptyCoroutineScope.INSTANCE;
         CoroutineDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
         // Runs in an empty scope on the IO dispatcher; the returned job replaces whatever
         // shippingPanelJob held before.
         model.shippingPanelJob = CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new OpenShippingPanelCoroutine(this, source, context, fromWhere, null), 2);
      }
   }

   public final void applyDeliverySelection(int selection, String selectedId) {
      // Null or empty ids are ignored, so neither the view model nor the recorded selection
      // changes.
      if (selectedId != null && selectedId.length() != 0) {
         DeliveryPanelStarter.PackedDeliverySelectResult current = this.viewModel.deliverySelectResult;
         DeliveryPanelStarter.PackedDeliverySelectResult result = current;
         // With no earlier result, starts from an empty one whose only set value is Boolean.FALSE.
         if (current == null) {
            result = new DeliveryPanelStarter.PackedDeliverySelectResult(null, null, null, null, null, null, Boolean.FALSE, null, null);
         }

         // withSelection takes the current result and the id, and its return value replaces the
         // view model's result before the selection is recorded.
         this.viewModel.deliverySelectResult = DeliveryPanelStarter.PackedDeliverySelectResult.withSelection(result, selectedId);
         Integer boxedSelection = selection;
         AddonPanelConfig.recordSelection(boxedSelection, selectedId);
      }
   }

}
