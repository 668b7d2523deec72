/*
 * Gson TypeToken capturing Integer, built by PlaceholderTemplate when the placeholder value is a
 * List.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeToken3 extends TypeToken<Integer>{
}
