/*
 * Gson type token that keeps the ExtraBaseResponse<ExchangeDisplayInfo> type argument at runtime.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo;
import com.google.gson.reflect.TypeToken;

public final class ExchangeDisplayInfoTypeToken extends TypeToken<ExtraBaseResponse<ExchangeDisplayInfo>> {

}
