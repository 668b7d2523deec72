/*
 * Gson TypeToken subclass that captures Integer as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenC extends TypeToken<Integer> {
}
