/*
 * Gson type token that captures List<Aweme> for typed deserialization despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListToken2 extends TypeToken<List<Aweme>> {
}
