/*
 * Runs on a successful exchange response. It logs a success event and status with a token source
 * derived from where the request came from, and passes the order id to the listener. It may show
 * the auto-exchange guide once and can bump the shared auto-exchange counter. State is shared with
 * other code through the FeatureFlags124 observable values.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.model.ExchangeExtra;
import com.bytedance.android.live.wallet.model.ExchangeParams;
import com.bytedance.android.live.wallet.model.WalletStruct;

import java.util.HashMap;

public final class ExchangeResultConsumer<T> implements ObservableConsumer {
   public final String exchangeSource;
   public final Context context;
   public final WalletStruct walletStruct;
   public final ExchangeParams params;
   public final PayResultListener2 resultListener;
   public final boolean isRequestFromUgTaskAction;
   public ExchangeResultConsumer(ExchangeParams params, boolean isRequestFromUgTaskAction, PayResultListener2 resultListener, String exchangeSource, Context context, WalletStruct walletStruct) {
      this.params = params;
      this.isRequestFromUgTaskAction = isRequestFromUgTaskAction;
      this.resultListener = resultListener;
      this.exchangeSource = exchangeSource;
      this.context = context;
      this.walletStruct = walletStruct;
   }

   @Override
   public final void accept(Object o) {
      // This section is paired with endSection at the end of accept.
      TraceHelper.beginSection("WalletExchange@fd13.exchange$1");
      BaseResponse response = (BaseResponse)o;
      ExchangeParams exchangeParams = this.params;
      int way = exchangeParams.way;
      HashMap<String, String> eventParams = exchangeParams.eventParams;
      String fallback = "";
      String chargeReason;
      // A missing event map or charge_reason key gives an empty reason.
      if (eventParams == null || (chargeReason = eventParams.get("charge_reason")) == null) {
         chargeReason = "";
      }

      HashMap eventMap = WalletExchange.buildEventParams(way, chargeReason, true);
      WalletCenter center = WalletCenterHolder.WALLET_CENTER;
      ExchangeEventType eventType = ExchangeEventType.EXCHANGE_SUCCESS;
      boolean fromUgTask = this.isRequestFromUgTaskAction;
      int source = this.params.source;
      // A UG task request takes priority over the source number. Otherwise 9 maps to PROFILE, 1 to
      // WALLET, 0 to LIVE_DETAIL and any other value to OTHERS; for example, source 1 without a UG
      // task gives WALLET.
      PrimaryTokenSource tokenSource = fromUgTask ? PrimaryTokenSource.UG_TASK
            : source == 9 ? PrimaryTokenSource.PROFILE
            : source == 1 ? PrimaryTokenSource.WALLET : source == 0 ? PrimaryTokenSource.LIVE_DETAIL : PrimaryTokenSource.OTHERS;
      ChargeEventType chargeEventType = ChargeEventType.EXCHANGE_SUCCESS;
      center.logExchangeEvent(eventType, tokenSource, chargeEventType, eventMap, false);
      boolean fromUgTaskAgain = this.isRequestFromUgTaskAction;
      int sourceAgain = this.params.source;
      // This repeats the mapping above and must be kept in step with it.
      center.logExchangeStatus(fromUgTaskAgain ? PrimaryTokenSource.UG_TASK
            : sourceAgain == 9 ? PrimaryTokenSource.PROFILE
            : sourceAgain == 1 ? PrimaryTokenSource.WALLET : sourceAgain == 0 ? PrimaryTokenSource.LIVE_DETAIL : PrimaryTokenSource.OTHERS, ExchangeType.EXCHANGE_SUCCESS,
            chargeEventType, false);
      PayResultListener2 listener = this.resultListener;
      if (listener != null) {
         ExchangeExtra extra;
         String orderId;
         // The order id is null when the response or its extra is missing, and the listener is
         // still called with that null.
         if (response != null && (extra = (ExchangeExtra)response.extra) != null) {
            orderId = extra.getOrderId();
         } else {
            orderId = null;
         }

         listener.onSuccess(orderId);
      }

      // The guide appears only with a non-blank source, a positive count and the enabled flag set.
      // The flag is then cleared, so it shows once until something sets it again. The count is
      // read before the increment below, so a first success with a count of 0 shows no guide.
      if (StringUtils13.isNotBlank(this.exchangeSource) && ((Number)FeatureFlags124.autoExchangeCount.getValue()).intValue() > 0) {
         ObservableValue<Boolean> enabledFlag = FeatureFlags124.autoExchangeEnabled;
         if (enabledFlag.getValue().booleanValue()) {
            Context currentContext = this.context;
            String source2 = this.exchangeSource;
            WalletExchange.showAutoExchangeGuide(currentContext, 2, source2 != null ? source2 : fallback);
            enabledFlag.setValue(Boolean.FALSE);
         }
      }

      // walletStruct is read unconditionally, so it must not be null. Each supported success adds
      // one, for example taking the count from 0 to 1.
      if (this.walletStruct.autoExchangeSupported) {
         ObservableValue<Integer> countFlag = FeatureFlags124.autoExchangeCount;
         countFlag.setValue(((Number)countFlag.getValue()).intValue() + 1);
      }

      TraceHelper.endSection("WalletExchange@fd13.exchange$1");
   }
}
