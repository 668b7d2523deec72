/*
 * Further HashMap<String, String> TypeToken; Gson reads the generic type from it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringHashMapTypeTokenAltTwo extends TypeToken<HashMap<String, String>> {
}
