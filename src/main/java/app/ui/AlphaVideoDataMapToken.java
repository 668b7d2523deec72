/*
 * Captures the generic type Map<String, ? extends AlphaVideoData> at runtime for Gson
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commercialize.model.AlphaVideoData;

import java.util.Map;

public final class AlphaVideoDataMapToken extends TypeToken<Map<String, ? extends AlphaVideoData>> {
    // Gson TypeToken helper
}
