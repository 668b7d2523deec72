/*
 * Gson TypeToken subclass that fixes Aweme as its runtime-visible type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeTypeToken3 extends TypeToken<Aweme> {
}
