/*
 * Gson TypeToken that keeps Map<Long, MsgNotifyWatchContinuousQuota> at runtime, so Gson can
 * deserialize that map.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyWatchContinuousQuota;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ContinuousQuotaMapToken extends TypeToken<Map<Long, MsgNotifyWatchContinuousQuota>> {
}
