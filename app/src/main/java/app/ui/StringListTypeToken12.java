/*
 * Gson type token capturing a List of String subtypes for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken12 extends TypeToken<List<? extends String>> {
}
