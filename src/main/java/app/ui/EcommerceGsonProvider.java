/*
 * Builds a new Gson on every invoke. One BooleanTypeAdapter instance is passed to builder.LIZJ for
 * both primitive and boxed boolean, and one MapTypeAdapter instance is passed for each of the
 * three map types taken from the type tokens.
 */
package app.ui;

import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.ecommercebase.utils.BooleanTypeAdapter;
import com.ss.android.ugc.aweme.ecommercebase.utils.MapTypeAdapter;

import kotlin.jvm.functions.Function0;

public final class EcommerceGsonProvider extends Lambda implements Function0 {

    public EcommerceGsonProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BooleanTypeAdapter booleanAdapter = new BooleanTypeAdapter();
        MapTypeAdapter mapAdapter = new MapTypeAdapter();
        GsonBuilder builder = new GsonBuilder();
        builder.LIZJ(booleanAdapter, boolean.class);
        builder.LIZJ(booleanAdapter, Boolean.class);
        builder.LIZJ(mapAdapter, new StringObjectMapToken3().getType());
        builder.LIZJ(mapAdapter, new ObjectMapTokenL().getType());
        builder.LIZJ(mapAdapter, new StringObjectHashMapToken6().getType());
        // Nothing is cached here, so callers that want a single Gson must keep the returned one.
        return builder.create();
    }
}
