/*
 * Gson type token that captures the generic type Boolean at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken2 extends TypeToken<Boolean> {
}
