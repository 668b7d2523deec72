/*
 * Builds a new Gson on each invoke with builder.LJIIL set to false. One BooleanTypeAdapter covers
 * primitive and boxed boolean, and one MapTypeAdapter is shared by the two map types from the type
 * tokens.
 */
package app.ui;

import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.ext.BooleanTypeAdapter;
import com.ss.android.ugc.aweme.ext.MapTypeAdapter;

import kotlin.jvm.functions.Function0;

public final class ExtGsonProvider extends Lambda implements Function0 {
    public ExtGsonProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BooleanTypeAdapter booleanAdapter = new BooleanTypeAdapter();
        MapTypeAdapter mapAdapter = new MapTypeAdapter();
        GsonBuilder builder = new GsonBuilder();
        builder.LJIIL = false;
        builder.LIZJ(booleanAdapter, boolean.class);
        builder.LIZJ(booleanAdapter, Boolean.class);
        builder.LIZJ(mapAdapter, new StringObjectMapToken6().getType());
        builder.LIZJ(mapAdapter, new StringObjectHashMapToken13().getType());
        return builder.create();
    }
}
