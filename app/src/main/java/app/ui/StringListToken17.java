/*
 * Subclass that fixes the type argument List<String>, so Gson can read it at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken17 extends TypeToken<List<String>> {
}
