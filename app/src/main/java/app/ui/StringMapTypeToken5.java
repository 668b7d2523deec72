/*
 * Captures the generic type Map<String, ? extends String> so Gson can read it at runtime;
 * GsonUtils3 takes its type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken5 extends TypeToken<Map<String, ? extends String>> {

}
