/*
 * Fills a JsonParams for an exit event: entries of commonParams and extraParams, then group_id and
 * author_id taken from the aweme, then the stay time and a fixed exit method. Later writes replace
 * earlier ones for the same key, and null values are skipped by putOpt.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import org.json.JSONException;

public final class FeedExitEventParams implements JsonCallbackTarget {
    public final Aweme aweme;
    public final Map<String, String> commonParams;
    public final Map<String, String> extraParams;
    public final long stayTime;

    @Override // X.JsonCallbackTarget
    public final void fillParams(JsonParams jsonParams) throws JSONException {
        String str;
        if (commonParams != null) {
            jsonParams.putAll(commonParams);
        }
        if (extraParams != null) {
            jsonParams.putAll(extraParams);
        }
        if (aweme != null) {
            str = aweme.getAid();
        } else {
            str = null;
        }
        // A null id leaves any group_id from the maps in place, because putOpt ignores null
        // values.
        jsonParams.put("group_id", str);
        str = null;
        if (aweme != null) {
            User author = aweme.getAuthor();
            if (author != null) {
                str = author.getUid();
            }
        }
        // Same rule for author_id: a missing aweme, author or uid leaves the earlier value or no
        // key.
        jsonParams.put("author_id", str);
        // stay_time is always written, as the long given to the constructor; exit_method is always
        // the literal swipe, overriding either map.
        jsonParams.put("stay_time", stayTime);
        jsonParams.put("exit_method", "swipe");
    }

    /**
     * Argument order differs from FeedEventParams: the two maps first, then the aweme, then the
     * stay time.
     */
    public FeedExitEventParams(Map<String, String> map, Map<String, String> map2, Aweme aweme2, long j) {
        this.commonParams = map;
        this.extraParams = map2;
        this.aweme = aweme2;
        this.stayTime = j;
    }
}
