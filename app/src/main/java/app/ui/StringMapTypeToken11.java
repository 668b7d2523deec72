/*
 * Gson type token that records Map<String, ? extends String> so it stays available at run time.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken11 extends TypeToken<Map<String, ? extends String>> {
}
