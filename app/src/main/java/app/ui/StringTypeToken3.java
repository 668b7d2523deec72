/*
 * Gson TypeToken subclass that captures String as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken3 extends TypeToken<String> {
}
