/*
 * Gson type token that captures Map<String, String> so keys and values stay strings.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapToken3 extends TypeToken<Map<String, String>> {

}
