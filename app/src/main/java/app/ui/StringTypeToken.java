/*
 * Subclass that fixes Gson's TypeToken argument to String, so its instances report String as their
 * captured type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken extends TypeToken<String> {}
