/*
 * Captures NotifyFCConfig as a Gson type token so its full type survives erasure.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.NotifyFCConfig;
import com.google.gson.reflect.TypeToken;

public final class NotifyFcConfigToken extends TypeToken<NotifyFCConfig> {
}
