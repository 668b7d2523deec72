/*
 * Gson type token that captures LinkedHashMap of String to TeamUserIds for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class OptinStepMapToken extends TypeToken<LinkedHashMap<String, TeamUserIds>> {
}
