/*
 * Gson type token that keeps the CopyOnWriteArraySet<String> element type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.CopyOnWriteArraySet;

public class StringSetTypeToken extends TypeToken<CopyOnWriteArraySet<String>> {
}
