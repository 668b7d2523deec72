/*
 * Gson type token for Integer, passed when converting sendType.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeToken extends TypeToken<Integer> {
}
