/*
 * Captures List<? extends String> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken13 extends TypeToken<List<? extends String>> {
}
