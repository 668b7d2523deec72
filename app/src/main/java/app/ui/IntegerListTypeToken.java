/*
 * Gson TypeToken subclass that captures List<? extends Integer> for runtime deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListTypeToken extends TypeToken<List<? extends Integer>> {
}
