/*
 * Gson TypeToken subclass that fixes n as its type argument, so the type can be looked up at
 * runtime.
 */
package app.ui;

import com.google.gson.n;
import com.google.gson.reflect.TypeToken;

public final class JsonElementToken extends TypeToken<n> {
}
