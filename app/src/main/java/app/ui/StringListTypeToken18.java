/*
 * Captures the generic type List<? extends String> so Gson keeps the element type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken18 extends TypeToken<List<? extends String>> {
}
