/*
 * Gson TypeToken subclass that keeps the full generic type ConcurrentHashMap of String to String
 * lists at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentStringListMapToken extends TypeToken<ConcurrentHashMap<String, List<? extends String>>> {
}
