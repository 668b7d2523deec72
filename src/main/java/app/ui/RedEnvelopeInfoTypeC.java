/*
 * Gson type token for RedEnvelopeInfoModel4FE, identical in shape to its lettered siblings.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE;
import com.google.gson.reflect.TypeToken;

public final class RedEnvelopeInfoTypeC extends TypeToken<RedEnvelopeInfoModel4FE> {
}
