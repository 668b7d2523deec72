/*
 * Fills a JsonParams with event fields: first every entry of objectParams, then extraParams, then
 * group_id from the aweme's getAid and author_id from its author's getUid. Null maps are skipped.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import org.json.JSONException;

public final class FeedEventParams implements JsonCallbackTarget {
    public final Aweme aweme;
    public final Map<String, Object> objectParams;
    public final Map<String, String> extraParams;

    @Override // X.JsonCallbackTarget
    public final void fillParams(JsonParams jsonParams) throws JSONException {
        String str;
        if (objectParams != null) {
            jsonParams.putAll(objectParams);
        }
        if (extraParams != null) {
            jsonParams.putAll(extraParams);
        }
        if (aweme != null) {
            str = aweme.getAid();
        } else {
            str = null;
        }
        // Written after both maps, so it replaces any group_id they supplied; putOpt skips null,
        // so without an aweme a map-supplied group_id survives.
        jsonParams.put("group_id", str);
        User author = aweme != null ? aweme.getAuthor() : null;
        // Without an aweme or an author this value is null, so author_id is left as the maps set
        // it or absent.
        jsonParams.put("author_id", author != null ? author.getUid() : null);
    }

    public FeedEventParams(Aweme aweme2, Map map, Map map2) {
        this.objectParams = map;
        this.extraParams = map2;
        this.aweme = aweme2;
    }
}
