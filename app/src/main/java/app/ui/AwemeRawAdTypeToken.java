/*
 * Gson type token capturing AwemeRawAd for generic-aware JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AwemeRawAdTypeToken extends TypeToken<AwemeRawAd> {
}
