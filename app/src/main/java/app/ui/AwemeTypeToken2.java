/*
 * Gson type token that carries the Aweme type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeTypeToken2 extends TypeToken<Aweme> {
}
