/*
 * Gson type token that keeps the List<String> element type past erasure for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeTokenAlt2 extends TypeToken<List<String>> {
}
