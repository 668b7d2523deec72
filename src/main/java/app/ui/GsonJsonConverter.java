/*
 * JsonConverter7 backed by the Gson that WebJsBridgeManager exposes through gsonLazy; both
 * directions go through GsonProtectorUtils with that shared instance.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonJsonConverter
    implements JsonConverter7
{
    public final WebJsBridgeManager environment;

    public GsonJsonConverter(WebJsBridgeManager webjsbridgemanager)
    {
        environment = webjsbridgemanager;
    }

    @Override
    public final <T> T fromJson(String s, Type type)
    {
        // The Gson is fetched from gsonLazy on every call rather than kept in a field here.
        return GsonProtectorUtils.fromJson((Gson)environment.gsonLazy.getValue(), s, type);
    }

    @Override
    public final <T> String toJson(T obj)
    {
        return GsonProtectorUtils.toJson((Gson)environment.gsonLazy.getValue(), obj);
    }
}
