/*
 * Gson type token for HashMap<String, String>, keeping both type arguments at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringStringMapToken10 extends TypeToken<HashMap<String, String>> {
}
