/*
 * Gson type token capturing Map<String, ? extends Double> so the generic type survives erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class DoubleMapTypeToken extends TypeToken<Map<String, ? extends Double>> {
}
