/*
 * Named Gson TypeToken subclass whose type argument is Map<String, String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapTypeTokenA extends TypeToken<Map<String, String>> {
}
