/*
 * Gson TypeToken subclass that captures GradientWithBraces as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ModelTypeTokenA extends TypeToken<GradientWithBraces> {
}
