package app.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token subclass that captures Object as its type argument.
 */
public final class MapTypeToken13 extends TypeToken<Object> {
}
