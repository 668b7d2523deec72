/*
 * Gson type token that captures Set<String> so elements deserialize as strings.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class StringSetToken extends TypeToken<Set<String>> {
}
