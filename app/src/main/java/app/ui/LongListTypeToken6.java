/*
 * Gson type token that keeps the List<Long> element type past erasure for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LongListTypeToken6 extends TypeToken<List<Long>> {
}
