/*
 * Gson TypeToken that captures the type String[] at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringArrayTypeToken extends TypeToken<String[]> {
}
