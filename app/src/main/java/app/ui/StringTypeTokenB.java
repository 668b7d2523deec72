/*
 * Gson TypeToken subclass that captures String as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeTokenB extends TypeToken<String> {
}
