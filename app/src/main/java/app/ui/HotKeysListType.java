/*
 * Gson type token for parsing a JSON array of strings into a list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HotKeysListType extends TypeToken<List<? extends String>> {
}
