/*
 * Gson TypeToken capturing List<? extends Long>, with the same type argument as LongListTypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListTypeToken2 extends TypeToken<List<? extends Long>> {
}
