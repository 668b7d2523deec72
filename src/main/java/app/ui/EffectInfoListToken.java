/*
 * Gson TypeToken subclass that keeps List<EffectInfo> at runtime, so Gson can deserialize that
 * list.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.EffectInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EffectInfoListToken extends TypeToken<List<EffectInfo>> {
}
