/*
 * Shared Gson instance from GsonFactory2, plus a CommerceAgentMixFeed Type resolved once for
 * parsing.
 */
package app.ui;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class MessageJsonConfig {

    public static final Gson GSON = GsonFactory2.create();

    // Type of CommerceAgentMixFeed
    public static final Type mixFeedType = new MixFeedTypeToken().getType();
}
