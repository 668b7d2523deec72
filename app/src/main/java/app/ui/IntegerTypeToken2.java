/*
 * A Gson type token whose captured reflected type is Integer.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeToken2 extends TypeToken<Integer> {
}
