package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Subclassing keeps Aweme as the generic argument, so Gson can read it at runtime.
 */
public final class AwemeTypeToken extends TypeToken<Aweme> {
    public AwemeTypeToken() {
    }
}
