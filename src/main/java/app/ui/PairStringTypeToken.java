package app.ui;

import com.google.gson.reflect.TypeToken;

/**
 * The subclass keeps Pair2<String, String> visible to Gson at runtime.
 */
public class PairStringTypeToken extends TypeToken<Pair2<String, String>> {
}
