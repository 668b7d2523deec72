/*
 * Another Map<String, String> TypeToken passed to Gson for typed parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeTokenAltTwo extends TypeToken<Map<String, String>> {
}
