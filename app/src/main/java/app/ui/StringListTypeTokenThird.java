/*
 * Gson type token that keeps the List<String> element type past erasure for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeTokenThird extends TypeToken<List<String>> {
}
