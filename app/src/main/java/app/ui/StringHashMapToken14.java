/*
 * Gson type token that captures HashMap<String, String> for typed deserialization despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringHashMapToken14 extends TypeToken<HashMap<String, String>> {
}
