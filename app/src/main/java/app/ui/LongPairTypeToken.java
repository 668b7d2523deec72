/*
 * Gson type token that captures the generic type of a pair of Longs.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import kotlin.Pair;

public final class LongPairTypeToken extends TypeToken<Pair<? extends Long, ? extends Long>> {
}
