/*
 * Gson TypeToken subclass that records the generic type Map of Integer to Integer lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class IntegerIntListMapTokenB extends TypeToken<Map<Integer, ? extends List<? extends Integer>>> {
}
