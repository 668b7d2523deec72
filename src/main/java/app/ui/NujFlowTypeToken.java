/*
 * Gson type token that carries the NUJFlow type for generic deserialisation.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.configuration.models.NUJFlow;

public final class NujFlowTypeToken extends TypeToken<NUJFlow> {
}
