/*
 * A Gson type token that captures String as its reflected type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class SimpleStringTypeToken extends TypeToken<String> {
}
