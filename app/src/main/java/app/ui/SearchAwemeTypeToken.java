/*
 * Gson TypeToken that captures the Aweme type for reflective deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SearchAwemeTypeToken extends TypeToken<Aweme> {
}
