/*
 * Gson TypeToken subclass that captures the generic type n so it is available at runtime.
 */
package app.ui;

import com.google.gson.n;
import com.google.gson.reflect.TypeToken;

public final class JsonElementTypeToken2 extends TypeToken<n> {
}
