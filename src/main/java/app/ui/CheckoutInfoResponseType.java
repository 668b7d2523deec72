/*
 * Captures the full generic type BaseResponse of GiftCardCheckoutInfoRespData so Gson can
 * deserialize it despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse;
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutInfoRespData;

public final class CheckoutInfoResponseType extends TypeToken<BaseResponse<GiftCardCheckoutInfoRespData>> {
}
