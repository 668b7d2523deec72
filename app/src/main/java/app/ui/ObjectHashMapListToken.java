/*
 * Gson TypeToken subclass that records the generic type ArrayList of HashMap of String to Object.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ObjectHashMapListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
