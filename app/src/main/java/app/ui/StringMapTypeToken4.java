/*
 * A Gson type token that captures HashMap<String, String> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken4 extends TypeToken<HashMap<String, String>> {
}
