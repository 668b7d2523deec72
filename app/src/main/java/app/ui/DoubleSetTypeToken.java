/*
 * Gson type token that keeps the CopyOnWriteArraySet<Double> generic type past erasure for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.CopyOnWriteArraySet;

public class DoubleSetTypeToken extends TypeToken<CopyOnWriteArraySet<Double>> {
}
