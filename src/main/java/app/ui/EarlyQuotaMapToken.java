/*
 * Gson TypeToken that keeps Map<Long, MsgNotifyWatchEarlyQuota> at runtime, so Gson can
 * deserialize that map.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyWatchEarlyQuota;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class EarlyQuotaMapToken extends TypeToken<Map<Long, MsgNotifyWatchEarlyQuota>> {
}
