/*
 * Captures Set<String> for Gson so parsed elements come back as strings.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class StringSetTypeToken3 extends TypeToken<Set<String>> {
}
