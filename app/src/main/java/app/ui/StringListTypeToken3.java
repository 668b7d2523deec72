/*
 * Gson type token that keeps the List-of-String generic type readable at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken3 extends TypeToken<List<? extends String>> {
}
