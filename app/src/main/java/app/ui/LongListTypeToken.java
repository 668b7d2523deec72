/*
 * Gson TypeToken subclass that records the List<? extends Long> type for deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListTypeToken extends TypeToken<List<? extends Long>> {
}
