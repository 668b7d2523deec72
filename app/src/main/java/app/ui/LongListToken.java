/*
 * Gson TypeToken subclass that keeps List<Long> at runtime, so Gson can deserialize that generic
 * list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LongListToken extends TypeToken<List<Long>> {
}
