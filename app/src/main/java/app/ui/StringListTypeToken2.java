/*
 * Gson TypeToken for List<? extends String>, the same type as StringListTypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken2 extends TypeToken<List<? extends String>> {
}
