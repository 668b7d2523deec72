/*
 * Gson type token that captures List<String>, keeping the element type available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken92 extends TypeToken<List<String>> {
}
