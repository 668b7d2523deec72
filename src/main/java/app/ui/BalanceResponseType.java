/*
 * Captures the generic type ExtraBaseResponse<BalanceStruct> so Gson can decode balance replies.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.google.gson.reflect.TypeToken;

public final class BalanceResponseType extends TypeToken<ExtraBaseResponse<BalanceStruct>> {
}
