/*
 * Gson type token for HashMap<String, List<String>>, keeping nested generics at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class StringListMapToken extends TypeToken<HashMap<String, List<String>>> {
}
