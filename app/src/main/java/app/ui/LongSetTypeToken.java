/*
 * Gson type token that keeps the CopyOnWriteArraySet<Long> element type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.CopyOnWriteArraySet;

public class LongSetTypeToken extends TypeToken<CopyOnWriteArraySet<Long>> {
}
