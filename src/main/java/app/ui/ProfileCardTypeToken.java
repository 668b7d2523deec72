/*
 * Captures the generic type of a base response wrapping card data and extra, so Gson can
 * deserialize it with type arguments that erasure would otherwise drop.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;
import com.google.gson.reflect.TypeToken;

import webcast.api.room.GetRoomProfileCardResponse;

public final class ProfileCardTypeToken extends TypeToken<BaseResponse<GetRoomProfileCardResponse.ResponseData, Extra>> {
   public ProfileCardTypeToken() {
   }
}
