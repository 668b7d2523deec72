/*
 * Gson type token that captures a map from string keys to LiveMessagePlatformRedDotConfig values,
 * for parsing.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.model.LiveMessagePlatformRedDotConfig;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class RedDotConfigMapType extends TypeToken<Map<String, ? extends LiveMessagePlatformRedDotConfig>> {
}
