/*
 * Gson type token capturing a List of Aweme subtypes for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListTypeToken3 extends TypeToken<List<? extends Aweme>> {
}
