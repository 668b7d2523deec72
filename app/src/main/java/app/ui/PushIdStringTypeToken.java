/*
 * Gson type token for String, passed when converting the push_id parameter.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class PushIdStringTypeToken extends TypeToken<String> {
}
