/*
 * Gson type token that keeps the Set<String> element type past erasure for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class StringSetInterfaceTypeToken extends TypeToken<Set<String>> {
}
