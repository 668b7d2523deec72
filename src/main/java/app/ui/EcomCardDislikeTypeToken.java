/*
 * Captures EcomCardDislikeRecord as a Gson TypeToken so Gson can deserialize that type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.EcomCardDislikeRecord;

public final class EcomCardDislikeTypeToken extends TypeToken<EcomCardDislikeRecord> {
}
