/*
 * Gson TypeToken subclass that captures IconDrawableBuilder as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ModelTypeTokenB extends TypeToken<IconDrawableBuilder> {
}
