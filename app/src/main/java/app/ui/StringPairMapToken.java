/*
 * Gson TypeToken subclass that records the generic type Map of String to Kotlin String pairs.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import kotlin.Pair;

public final class StringPairMapToken extends TypeToken<Map<String, ? extends Pair<? extends String, ? extends String>>> {
}
