package app.ui;

import com.google.gson.n;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass keeps the generic type argument at runtime, as TypeToken requires.
 */
public final class JsonObjectTypeToken extends TypeToken<n> {
}
