/*
 * Small tracking helpers: one looks up an alias for a key, and one reports an aweme's identifiers
 * along with event params.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeTrackUtilsKt {
    public static final String resolveAlias(String key) {
        // If AliasTable maps "a" to "b", then "a" returns "b"; an unmapped "c" returns "c"
        // unchanged.
        String alias = AliasTable.aliases.get(key);
        if (alias != null) {
            key = alias;
        }
        return key;
    }

    public static final void bindAweme(EventParams3 eventParams3, final Aweme aweme) {
        String requestId = null;
        String aid;
        if (aweme != null) {
            aid = aweme.getAid();
            requestId = aweme.getRequestId();
        } else {
            aid = null;
        }
        // A null aweme is still reported, with both identifiers null.
        OutreachStrategyHelper.reportStrategyDetail(eventParams3, aid, requestId);
    }
}
