package app.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Gson needs this subclass to see Pair2<String, String> at runtime.
 */
public class PairStringTypeTokenAlt extends TypeToken<Pair2<String, String>> {
}
