/*
 * Gson TypeToken subclass capturing the String type for Gson conversions.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class InlineMsgTypeToken extends TypeToken<String> {}
