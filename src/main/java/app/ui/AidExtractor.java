/*
 * Function that maps a CacheEntry to the identifier used when its id is sent to the server, in the
 * same way ItemStatusChecker resolves keys.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AidExtractor extends LambdaBase implements Function1 {
    // Uses the entry key, or the aweme's aid when the key is empty.
    @Override
    public final Object invoke(Object obj) {
        CacheEntry cacheEntry = (CacheEntry) obj;
        String str = cacheEntry.key;
        if (str.length() <= 0 && 0 == 0) {
            Aweme aweme = cacheEntry.value;
            if (aweme != null) {
                String aid = aweme.getAid();
                if (aid != null) {
                    return aid;
                }
            }
            // Reached when the key is empty and there is no aweme or its aid is null, so an entry
            // with key "" and no aweme maps to "".
            return "";
        }
        return str;
    }

    public AidExtractor() {
        super(1);
    }
}
