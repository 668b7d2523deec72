/*
 * Gson TypeToken subclass that records the generic type List of Kotlin String pairs.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.Pair;

public final class PairListToken extends TypeToken<List<? extends Pair<? extends String, ? extends String>>> {
}
