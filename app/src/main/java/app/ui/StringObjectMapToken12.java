/*
 * Captures HashMap<String, Object>, so Gson can build that map type from JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringObjectMapToken12 extends TypeToken<HashMap<String, Object>> {
}
