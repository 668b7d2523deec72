/*
 * Gson TypeToken subclass that captures the wildcard type List<?> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListTypeToken3 extends TypeToken<List<?>> {
}
