/*
 * Gson type token that captures List<? extends Long> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListTypeToken22 extends TypeToken<List<? extends Long>> {
}
