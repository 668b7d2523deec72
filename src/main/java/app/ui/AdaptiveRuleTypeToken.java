/*
 * Keeps the generic type Map<String, AdaptiveRule> available at runtime for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ttkvideoplayer.adapt.AdaptiveRule;

import java.util.Map;

public class AdaptiveRuleTypeToken extends TypeToken<Map<String, AdaptiveRule>> {
}
