package app.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps both Pair2 type arguments readable by Gson at runtime.
 */
public class PairStringTypeTokenAltTwo extends TypeToken<Pair2<String, String>> {
}
