/*
 * Captures HashSet<String> as a Gson TypeToken, so its element type survives erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public class StringHashSetTypeToken extends TypeToken<HashSet<String>> {
}
