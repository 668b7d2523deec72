/*
 * Gson type token capturing HashSet<String> so the element type survives erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public class StringHashSetToken extends TypeToken<HashSet<String>> {
}
