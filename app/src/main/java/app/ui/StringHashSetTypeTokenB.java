/*
 * A Gson TypeToken holding the full generic type HashSet<String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public class StringHashSetTypeTokenB extends TypeToken<HashSet<String>> {
}
