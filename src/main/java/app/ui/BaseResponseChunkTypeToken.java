/*
 * Gson type token capturing BaseResponse<StellarChunk> so the generic argument is available when
 * deserializing.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.resourceloader.StellarChunk;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

public final class BaseResponseChunkTypeToken extends TypeToken<BaseResponse<StellarChunk>>{
}
