/*
 * Subclass that captures Map<String, Boolean> as a Gson type token for deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ExpHitSetTypeToken extends TypeToken<Map<String, Boolean>> {
}
