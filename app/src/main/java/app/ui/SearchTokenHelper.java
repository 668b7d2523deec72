/*
 * Reads the token_type entry from an Aweme's search extra parameters. It returns null when the
 * Aweme is null, when its parameter map is null, or when the map has no such key.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import java.util.HashMap;

public final class SearchTokenHelper {

    public static final String getTokenType(Aweme aweme) {
        HashMap<String, String> hm;
        String tokenType = null;
        if (aweme != null) {
            hm = AwemeBizExtKt.getSearchExtraParams(aweme);
            if (hm != null) {
                tokenType = hm.get("token_type");
            }
        }
        return tokenType;
    }
}
