/*
 * Gson type token that captures Boolean as the target type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken extends TypeToken<Boolean> {
}
