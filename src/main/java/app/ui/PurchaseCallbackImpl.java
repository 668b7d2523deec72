/*
 * Passes payment-manager events on to an IapViewModelImpl and the view it holds. Two flows share
 * these handlers, chosen by the view model's buyParam. With no buyParam the request is a product
 * query, answered through the view's query callbacks. With a buyParam, loaded products are looked
 * up and a purchase is started, and failures go through reportBuyError. onProductListLoaded also
 * refreshes the static DiamondCache, which is keyed by iap id and scoped to one currency and one
 * user.
 */
package app.ui;

import com.bytedance.android.live.wallet.common.IapViewModelImpl;
import com.bytedance.android.live.wallet.model.IapProductBuyParam;
import com.bytedance.android.live.wallet.model.IapProductBuyResult;
import com.bytedance.android.live.wallet.model.IapProductGetResult;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.wallet.Diamond;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PurchaseCallbackImpl implements ChargeParams {
   /**
    * Source of buyParam, view, payManager and the activity reference. view is read again before
    * later callbacks, so a view cleared in the meantime is skipped.
    */
   public final IapViewModelImpl viewModel;

   /**
    * The view's onQueryStart fires first in both branches. With no buyParam, the failure goes to
    * onQueryFinished as an error result built from the error code, detail code and exception. With
    * a buyParam, it is reported as buy error 203 with the detail code, the exception and internal
    * code -1.
    */
   @Override
   public void onBuyFailed(int requestCode, ErrorInfo errInfo) {
      IapProductBuyParam param = this.viewModel.buyParam;
      ProductQueryCallback view = this.viewModel.view;
      if (view != null) {
         view.onQueryStart();
      }

      if (param == null) {
         view = this.viewModel.view;
         if (view != null) {
            view.onQueryFinished(IapViewModelImpl.buildErrorResult(errInfo.getErrorCode(), errInfo.getDetailCode(), errInfo.getException()));
         }

      } else {
         this.viewModel.reportBuyError(requestCode, 203, errInfo.getDetailCode(), errInfo.getException(), -1);
      }
   }

   /**
    * Routes the pay result through PayResultDispatcher, with this callback as the receiver.
    */
   @Override
   public void onPayResult(PayResult result) {
      PayResultDispatcher.dispatch(this, result);
   }

   /**
    * Sends the view's onBuyStart, then reports the error, detail and internal codes and the
    * exception through reportBuyError. buyParam is not consulted here.
    */
   @Override
   public void onQueryFailed(int requestCode, ErrorInfo errInfo) {
      BuyResultCallback buyView = this.viewModel.view;
      if (buyView != null) {
         buyView.onBuyStart();
      }

      this.viewModel.reportBuyError(requestCode, errInfo.getErrorCode(), errInfo.getDetailCode(), errInfo.getException(), errInfo.getInternalCode());
   }

   /**
    * This handler and the later ones with empty bodies take their events without acting on them.
    */
   @Override
   public final void onPayEvent(PayEvent payEvent) {
   }

   @Override
   public final void onPayError(int requestCode, ErrorInfo errInfo) {
   }

   /**
    * Completes a purchase from the recharge outcome. Null order and product ids become empty
    * strings. Only when both ids are non-empty does the view receive onBuyFinished with code 1 and
    * an item holding the two ids. Example: orderId null and productId set gives an empty order id,
    * so the attempt is reported as error -1 with the resource message.
    */
   @Override
   public void onProductGetSuccess(int requestCode, RechargeSuccessEvent successEvent) {
      IapViewModelImpl viewModel = this.viewModel;
      BuyResultCallback buyView = viewModel.view;
      if (buyView != null) {
         buyView.onBuyStart();
      }

      RechargeOutcome result = successEvent.outcome;
      String orderId = result.orderId;
      if (orderId == null) {
         orderId = "";
      }

      String productId = result.productId;
      if (productId == null) {
         productId = "";
      }

      // When both ids are present but the view is gone, the method returns without reporting
      // anything.
      if (orderId.length() > 0 && productId.length() > 0) {
         BuyResultCallback buyViewAfter = viewModel.view;
         if (buyViewAfter != null) {
            RechargeOutcome outcome = successEvent.outcome;
            IapProductBuyResult buyResult = new IapProductBuyResult();
            buyResult.code = 1;
            IapProductBuyResult.Item item = new IapProductBuyResult.Item();
            String itemProductId = outcome.productId;
            item.productId = itemProductId == null ? "" : itemProductId;
            String itemOrderId = outcome.orderId;
            item.orderId = itemOrderId == null ? "" : itemOrderId;
            buyResult.data = item;
            buyViewAfter.onBuyFinished(buyResult);
         }
         return;
      }

      viewModel.reportBuyError(successEvent.requestCode, -1, -1, new Exception(ResourceUtils.getString(R.string.q00)), -1);
   }

   @Override
   public final void onPayLoaded(int requestCode, RechargeSuccessEvent successEvent) {
   }

   /**
    * Fills the cache with the loaded diamonds, then either answers a product query or continues a
    * purchase, depending on whether buyParam is set.
    */
   @Override
   public void onProductListLoaded(int requestCode, RechargeSuccessEvent successEvent) {
      IapViewModelImpl viewModel = this.viewModel;
      // The cache currency comes from the first diamond; an empty list or a null currency gives an
      // empty string.
      Diamond firstDiamond = (Diamond) ListUtils.getOrNull(0, successEvent.diamonds);
      String currency;
      if (firstDiamond == null || (currency = firstDiamond.currency) == null) {
         currency = "";
      }

      // A new currency or an outdated cache drops the cached diamonds
      if (!ObjectUtils.equal(DiamondCache.currency, currency) || !DiamondCache.isValid()) {
         // Example: a cache holding currency USD that receives a list whose first diamond is in
         // EUR is emptied and then stores EUR.
         ConcurrentHashMap<String, Diamond> cachedDiamonds = DiamondCache.diamonds;
         cachedDiamonds.clear();
         DiamondCache.currency = currency;
         long currentUserId = UserService.getInstance().user().getCurrentUserId();
         if (DiamondCache.userId != currentUserId) {
            DiamondCache.userId = currentUserId;
            cachedDiamonds.clear();
         }
      }

      List diamonds = successEvent.diamonds;
      long currentUserId = UserService.getInstance().user().getCurrentUserId();
      // This check runs again outside the reset, so a change of user empties the cache even when
      // the currency and validity would have kept it.
      if (DiamondCache.userId != currentUserId) {
         DiamondCache.userId = currentUserId;
         DiamondCache.diamonds.clear();
      }

      // The refresh time is stamped before inserting. Entries are keyed by iapId, so a later
      // diamond with the same iapId replaces an earlier one.
      DiamondCache.updateTime = System.currentTimeMillis();
      for (Diamond diamond : (List<Diamond>) diamonds) {
         DiamondCache.diamonds.put(diamond.iapId, diamond);
      }

      IapProductBuyParam param = viewModel.buyParam;
      // No buyParam means a query. A non-empty list yields onQuerySuccess with code 1 and one item
      // per diamond, keyed by product id. An empty list yields onQueryFinished with an error
      // result of codes -1 and -1. Both branches send onQueryStart first.
      if (param == null) {
         if (!successEvent.diamonds.isEmpty()) {
            ProductQueryCallback view = viewModel.view;
            if (view != null) {
               view.onQueryStart();
            }

            ProductQueryCallback viewAfter = viewModel.view;
            if (viewAfter != null) {
               List loadedDiamonds = successEvent.diamonds;
               IapProductGetResult getResult = new IapProductGetResult();
               getResult.code = 1;
               for (Diamond diamond : (List<Diamond>) loadedDiamonds) {
                  IapProductGetResult.Item item = new IapProductGetResult.Item();
                  String productId = item.productId = diamond.iapId;
                  item.skuName = diamond.skuName;
                  item.currency = diamond.currency;
                  item.price = diamond.price;
                  item.priceAmountMicros = diamond.priceAmountMicros;
                  HashMap<String, IapProductGetResult.Item> data = getResult.data;
                  // Items are added only when the result's data map exists; with a null map, the
                  // success result carries no items.
                  if (data != null) {
                     data.put(productId, item);
                  }
               }
               viewAfter.onQuerySuccess(getResult);
               return;
            }
         } else {
            ProductQueryCallback view = viewModel.view;
            if (view != null) {
               view.onQueryStart();
            }

            ProductQueryCallback viewAfter = viewModel.view;
            if (viewAfter != null) {
               viewAfter.onQueryFinished(IapViewModelImpl.buildErrorResult(-1, -1, new Exception(ResourceUtils.getString(R.string.q00))));
            }
         }
         return;
      }

      // With a buyParam, the product is looked up in the cache just filled. A hit is given the
      // param's diamond id and is bought through payManager with the param's way, source, trade
      // type, business type and order id, and the activity from the view model.
      Diamond diamond = DiamondCache.getDiamond(param.productId);
      if (diamond != null) {
         diamond.id = param.diamondId;
         PayManager payManager = (PayManager) viewModel.payManager.getValue();
         payManager.buy(param.way, param.source, param.tradeType, param.businessType, ViewUtils.toActivity(viewModel.activityRef), viewModel.purchaseCallback, diamond, param.orderId);
         return;
      }

      // A product missing from the cache still sends onQueryStart before error -1 is reported with
      // the resource message.
      ProductQueryCallback view = viewModel.view;
      if (view != null) {
         view.onQueryStart();
      }

      viewModel.reportBuyError(successEvent.requestCode, -1, -1, new Exception(ResourceUtils.getString(R.string.q00)), -1);
   }

   @Override
   public final void onPayDataLoaded(int requestCode, RechargeSuccessEvent successEvent) {
   }

   @Override
   public final void onPayRetryError(int requestCode, ErrorInfo errInfo) {
   }

   @Override
   public final void onPayFailed(int requestCode, ErrorInfo errInfo) {
   }

   @Override
   public final void onPayFlag(boolean isEnabled) {
   }

   @Override
   public final void onPayCanceled(int requestCode, ErrorInfo errInfo) {
   }

   @Override
   public final void onPayWarning(int requestCode, ErrorInfo errInfo) {
   }

   @Override
   public final void onPayRecharged(RechargeSuccessEvent successEvent) {
   }

   @Override
   public final void onPayAbort(int requestCode, ErrorInfo errInfo) {
   }

   @Override
   public final void onPayChanged(int requestCode, RechargeSuccessEvent successEvent) {
   }

   /**
    * Supplies an empty payload, and currentState below supplies a null state.
    */
   @Override
   public final String getPayload() {
      return "";
   }

   @Override
   public final ResultCallback currentState() {
      return null;
   }

   public PurchaseCallbackImpl(IapViewModelImpl viewModel) {
      this.viewModel = viewModel;
   }
}
