/*
 * Gson type token that captures the generic type List<? extends Aweme>, so a list of that element
 * type can be deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListTypeToken extends TypeToken<List<? extends Aweme>> {}
