/*
 * Gson type token that captures ExtraBaseResponse of RedEnvelopeListResponse.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeListResponse;
import com.google.gson.reflect.TypeToken;

public final class RedEnvelopeListType extends TypeToken<ExtraBaseResponse<RedEnvelopeListResponse>> {
}
