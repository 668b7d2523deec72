/*
 * Captures HashMap<String, String> through a Gson TypeToken subclass, despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringHashMapTypeTokenE extends TypeToken<HashMap<String, String>> {
}
