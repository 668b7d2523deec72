/*
 * A Gson type token that captures the generic type List<BitRate> so Gson can rebuild that list
 * type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.BitRate;

import java.util.List;

public class BitRateListTypeToken extends TypeToken<List<BitRate>> {
}
