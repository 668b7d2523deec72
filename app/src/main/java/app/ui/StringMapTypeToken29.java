/*
 * Gson type token that keeps the HashMap<String, String> type argument at runtime for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken29 extends TypeToken<HashMap<String, String>> {

}
