/*
 * A Gson TypeToken holding the full generic type HashMap<String, String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringHashMapTypeTokenB extends TypeToken<HashMap<String, String>> {
}
