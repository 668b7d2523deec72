/*
 * Subclasses Gson's TypeToken so the Aweme type is available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeTypeToken extends TypeToken<Aweme> {
}
