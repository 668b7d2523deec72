/*
 * Captures Set<String> as a Gson TypeToken so its generic type survives erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class StringSetTypeToken2 extends TypeToken<Set<String>> {
}
