/*
 * Gson type token that captures List<Long> for typed deserialization despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken23 extends TypeToken<List<Long>> {
}
