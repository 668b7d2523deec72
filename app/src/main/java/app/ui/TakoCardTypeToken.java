/*
 * Gson type token subclass that captures Object as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class TakoCardTypeToken extends TypeToken<Object> {
}
