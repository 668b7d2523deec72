/*
 * Gson type token for reading JSON into List<? extends Long>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListTypeToken5 extends TypeToken<List<? extends Long>> {
}
