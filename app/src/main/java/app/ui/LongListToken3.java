/*
 * Captures List<? extends Long> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken3 extends TypeToken<List<? extends Long>> {
}
