/*
 * Gson type token that captures RedEnvelopeInfoModel4FE for deserialisation.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE;
import com.google.gson.reflect.TypeToken;

public final class RedEnvelopeInfoTypeA extends TypeToken<RedEnvelopeInfoModel4FE> {
}
