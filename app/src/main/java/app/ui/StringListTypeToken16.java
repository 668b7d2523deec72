/*
 * Subclasses Gson's TypeToken to capture List<? extends String> as a runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken16 extends TypeToken<List<? extends String>> {
}
