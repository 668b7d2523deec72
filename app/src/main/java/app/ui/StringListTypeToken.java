/*
 * Gson TypeToken subclass that captures List<? extends String> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
