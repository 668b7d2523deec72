/*
 * Zero-argument lambda that returns the Gson held by the JsonParseUtils singleton; GsonHelper
 * passes it to LazyFactory.create to back getJsonParseGson.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import kotlin.jvm.functions.Function0;

public final class JsonParseGsonProvider extends Lambda implements Function0 {
    public JsonParseGsonProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return JsonParseUtils.getInstance().getGson();
    }
}
