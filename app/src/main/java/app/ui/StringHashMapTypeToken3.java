/*
 * TypeToken carrying HashMap<String, String> so Gson restores string keys and values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringHashMapTypeToken3 extends TypeToken<HashMap<String, String>> {
}
