/*
 * Captures the type n as a Gson TypeToken for config parsing.
 */
package app.ui;

import com.google.gson.n;
import com.google.gson.reflect.TypeToken;

public final class JsonElementConfigTypeToken extends TypeToken<n> {
}
