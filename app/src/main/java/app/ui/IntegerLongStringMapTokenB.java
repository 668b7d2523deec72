/*
 * Gson TypeToken subclass that records the generic type HashMap of Integer to HashMap of Long to
 * String.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class IntegerLongStringMapTokenB extends TypeToken<HashMap<Integer, HashMap<Long, String>>> {
}
