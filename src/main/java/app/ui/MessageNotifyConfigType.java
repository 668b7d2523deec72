/*
 * Gson type token that captures MessageNotifyConfig for JSON parsing.
 */
package app.ui;

import com.bytedance.android.live.uikit.uisetting.MessageNotifyConfig;
import com.google.gson.reflect.TypeToken;

public final class MessageNotifyConfigType extends TypeToken<MessageNotifyConfig> {
}
