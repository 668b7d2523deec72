/*
 * A Gson TypeToken that records the element types of HashMap<String, String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringHashMapTypeTokenD extends TypeToken<HashMap<String, String>> {
}
