/*
 * A Gson TypeToken that records the String element type of HashSet.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public class StringHashSetTypeTokenD extends TypeToken<HashSet<String>> {
}
