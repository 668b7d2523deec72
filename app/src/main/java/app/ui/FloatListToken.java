/*
 * Gson type token that captures List<Float> so elements deserialize as floats.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FloatListToken extends TypeToken<List<Float>> {
}
