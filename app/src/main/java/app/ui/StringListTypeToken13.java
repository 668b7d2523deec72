/*
 * Gson type token for List<? extends String>, letting RepostQuickHeartCache parse stored JSON into
 * a string list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken13 extends TypeToken<List<? extends String>> {
}
