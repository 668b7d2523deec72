/*
 * A Gson type token whose captured reflected type is String.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class DemandStringTypeToken extends TypeToken<String> {
}
