/*
 * Gson type token that captures List<double[]>, so this generic type survives erasure when
 * deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DoubleArrayListTypeToken extends TypeToken<List<double[]>> {
}
