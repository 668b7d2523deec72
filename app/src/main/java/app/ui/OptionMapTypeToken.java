/*
 * Gson type token capturing Map<Integer, ? extends Option>, so the generic map type is available
 * at run time.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.Map;

public final class OptionMapTypeToken extends TypeToken<Map<Integer, ? extends Option>> {
}
