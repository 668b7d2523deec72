/*
 * Holds a shared Gson from JsonConverter10 and the TakoMixFeed Type. Both are created once, when
 * the class initializes.
 */
package app.ui;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonHolder16 {
    public static final Gson GSON = JsonConverter10.createGson();
    public static final Type MIX_FEED_TYPE = new MixFeedTypeToken2().getType();
}
