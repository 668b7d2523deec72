/*
 * Gson TypeToken subclass that records the generic type Map of Integer to survey Option, keeping
 * generics at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.Map;

public final class SurveyOptionMapToken extends TypeToken<Map<Integer, ? extends Option>> {
}
