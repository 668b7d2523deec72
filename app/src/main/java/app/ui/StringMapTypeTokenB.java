/*
 * A Gson TypeToken holding the full generic type Map<String, String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeTokenB extends TypeToken<Map<String, String>> {
}
