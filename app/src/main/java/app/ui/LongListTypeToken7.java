/*
 * Captures List<Long> as a runtime type so Gson can deserialize into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LongListTypeToken7 extends TypeToken<List<Long>> {
}
