/*
 * Gson type token holding the List<? extends Long> type at run time.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListTypeToken32 extends TypeToken<List<? extends Long>> {
}
