/*
 * Describes a GET request to the exchange_info path. The response is decoded as ExtraBaseResponse
 * of ExchangeDisplayInfo through a type token, and it counts as success when statusCode is 0.
 * shouldFetch decides whether the request is made at all.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo;
import com.bytedance.android.livesdk.livesetting.wallet.LiveExchangeTaxEnableSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import java.lang.reflect.Type;
import java.util.Map;

public final class ExchangeInfoRequest extends CombineRequestSpec {
   @Override
   public final String getHttpMethod() {
      return "GET";
   }

   @Override
   public final String getUrlSuffix() {
      return "";
   }

   @Override
   public final boolean isSuccess(Object response) {
      return ((BaseResponse) response).statusCode == 0;
   }

   /**
    * && binds tighter than ||, so the tax check needs both a status other than 4 and the setting
    * enabled. Example: cached info that is not a first exchange and has status 4 means no fetch.
    */
   @Override
   public final boolean shouldFetch(ProfileCardInput input) {
      WalletCenter center = WalletCenterHolder.WALLET_CENTER;
      // The boxed current user id must equal the flag's value. A null flag value, or a value of
      // another type, gives false, and then nothing is fetched.
      boolean isSameUser = Long.valueOf(UserService.getInstance().user().getCurrentUserId()).equals(FeatureFlags124.exchangeUserId.getValue());
      boolean shouldFetch = false;
      if (isSameUser) {
         ExchangeDisplayInfo info = center.exchangeDisplayInfo;
         // No cached info at all always triggers a fetch for the matching user.
         if (info == null || info.isFirstExchange
               || info.w9TaxStatus != 4 && LiveExchangeTaxEnableSetting.INSTANCE.getValue()) {
            shouldFetch = true;
         }
      }
      return shouldFetch;
   }

   @Override
   public final String getPath() {
      return "/webcast/wallet_api_tiktok/exchange_info";
   }

   @Override
   public final Object parseResponse(Object response) {
      return null;
   }

   @Override
   public final Class<ExtraBaseResponse<ExchangeDisplayInfo>> getResponseClass() {
      new ExtraBaseResponse<>();
      return (Class<ExtraBaseResponse<ExchangeDisplayInfo>>) (Class) ExtraBaseResponse.class;
   }

   @Override
   public final Type getResponseType() {
      return new ExchangeDisplayInfoTypeToken().getType();
   }

   @Override
   public final Map getParams(Object response) {
      return null;
   }

   @Override
   public final void prepare() {}
}
