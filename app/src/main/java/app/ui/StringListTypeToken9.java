/*
 * Gson TypeToken that captures the generic type List<String> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken9 extends TypeToken<List<String>> {
}
