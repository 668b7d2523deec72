/*
 * Gson TypeToken subclass that records Map<String, ? extends String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapOtherTypeToken extends TypeToken<Map<String, ? extends String>> {
}
