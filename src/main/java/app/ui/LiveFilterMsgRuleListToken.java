/*
 * Gson TypeToken subclass that keeps List<LiveFilterMsgRule> at runtime, so Gson can deserialize
 * that list.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.LiveFilterMsgRule;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LiveFilterMsgRuleListToken extends TypeToken<List<LiveFilterMsgRule>> {
}
