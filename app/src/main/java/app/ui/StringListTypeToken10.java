/*
 * Gson type token that captures List<? extends String> as a runtime Type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken10 extends TypeToken<List<? extends String>> {
}
