/*
 * Captures List<String> as a reflectable type, so Gson can deserialize string lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken23 extends TypeToken<List<String>> {
}
