/*
 * Subclassing TypeToken keeps this generic list-of-HashMap type visible to Gson at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public final class HashMapListType extends TypeToken<List<? extends HashMap<String, Object>>> {
}
