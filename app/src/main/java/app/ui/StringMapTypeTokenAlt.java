/*
 * A Gson TypeToken subclass that captures Map<String, ? extends String> at runtime so Gson can
 * build that generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeTokenAlt extends TypeToken<Map<String, ? extends String>> {
}
