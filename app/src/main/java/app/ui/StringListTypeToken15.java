/*
 * Gson type token that keeps the List<String> element type past erasure for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken15 extends TypeToken<List<String>> {
}
