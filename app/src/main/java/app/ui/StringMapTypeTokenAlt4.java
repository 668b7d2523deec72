/*
 * Alternate Map<String, String> TypeToken for Gson, with the type arguments kept.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeTokenAlt4 extends TypeToken<Map<String, String>> {
}
