/*
 * Gson type token that captures a map from string keys to LiveMessagePlatformBubbleConfig values,
 * for parsing.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.model.LiveMessagePlatformBubbleConfig;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class BubbleConfigMapType extends TypeToken<Map<String, ? extends LiveMessagePlatformBubbleConfig>> {
}
