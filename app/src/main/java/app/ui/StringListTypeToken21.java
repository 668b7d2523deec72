/*
 * Gson type token that captures List<? extends String>, so getType() returns that generic list
 * type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken21 extends TypeToken<List<? extends String>> {
}
