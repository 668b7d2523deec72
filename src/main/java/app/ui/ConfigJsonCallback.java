/*
 * Adapts a strategy update into two JSON strings for StrategyConfigUpdater. It serializes the
 * request data and the strategies data with Gson, using the RequestData and StrategiesData token
 * types, then passes both strings on to the wrapped callback.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigJsonCallback implements Function2 {
    public final Function2<String, String, Unit> callback;

    public ConfigJsonCallback(StrategyConfigUpdater updater) {
        this.callback = updater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object requestData, Object strategiesData) {
        Gson gson = GsonHolder.gson;
        String json = GsonProtectorUtils.toJson(gson, requestData, new RequestDataToken().getType());
        // A null serialization result becomes an empty string, so the callback always receives two
        // non-null strings.
        if (json == null) {
            json = "";
        }
        String json2 = GsonProtectorUtils.toJson(gson, strategiesData, new StrategiesDataToken().getType());
        if (json2 == null) {
            json2 = "";
        }
        this.callback.invoke(json, json2);
        return Unit.INSTANCE;
    }
}
