/*
 * Gson TypeToken subclass that keeps the generic type List<? extends String> available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken11 extends TypeToken<List<? extends String>> {
}
