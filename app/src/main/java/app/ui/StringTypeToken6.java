/*
 * Gson TypeToken capturing String, built by PlaceholderTemplate when the palette value is a List.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken6 extends TypeToken<String>{
}
