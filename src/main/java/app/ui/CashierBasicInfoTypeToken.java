/*
 * Gson type token that keeps the full generic type BaseResponse<CashierBasicInfoData>, which
 * erasure would otherwise drop at runtime.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.network.CashierBasicInfoData;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

public final class CashierBasicInfoTypeToken extends TypeToken<BaseResponse<CashierBasicInfoData>> {
}
