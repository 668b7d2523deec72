/*
 * Gson TypeToken subclass that captures Float as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class FloatTypeTokenK extends TypeToken<Float> {
}
