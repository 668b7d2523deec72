/*
 * Another Gson type token for HashSet<String>, matching StringHashSetToken and
 * StringHashSetTokenAlt.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public class StringHashSetTokenOther extends TypeToken<HashSet<String>> {
}
