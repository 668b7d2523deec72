/*
 * Captures the generic type List of C2PACacheItem so Gson can deserialize that list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.aigc.C2PACacheItem;

import java.util.List;

public final class CacheItemListType extends TypeToken<List<? extends C2PACacheItem>> {
}
