/*
 * Gson TypeToken subclass that captures Boolean as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeTokenB extends TypeToken<Boolean> {
}
