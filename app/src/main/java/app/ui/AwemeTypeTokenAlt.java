/*
 * A second Gson TypeToken subclass capturing Aweme, with the same empty body as AwemeTypeToken3.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeTypeTokenAlt extends TypeToken<Aweme> {
}
