/*
 * Gson TypeToken subclass that keeps Map<Long, MsgNotifyQuota> at runtime, so Gson can deserialize
 * that map.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyQuota;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class QuotaMapToken extends TypeToken<Map<Long, MsgNotifyQuota>> {
}
