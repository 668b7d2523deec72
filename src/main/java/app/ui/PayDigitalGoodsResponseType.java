/*
 * Captures the full generic type BaseResponse of PayDigitalGoodsRespData so Gson can deserialize
 * it despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse;
import com.ss.android.ugc.aweme.giftcard.checkout.PayDigitalGoodsRespData;

public final class PayDigitalGoodsResponseType extends TypeToken<BaseResponse<PayDigitalGoodsRespData>> {
}
