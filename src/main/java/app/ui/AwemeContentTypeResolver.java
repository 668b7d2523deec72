/*
 * Maps a feed item to the ordinal of a ContentType. Live is checked before photo mode, so a live
 * photo-mode item reports LIVE.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;

public final class AwemeContentTypeResolver {

    public static final int getContentType(Aweme aweme) {
        // A null item counts as VIDEO, the same result as an item that is neither live nor photo
        // mode.
        if (aweme == null) return ContentType.VIDEO.ordinal();
        if (AwemeSaaSExtKt.isLive(aweme)) {
            return ContentType.LIVE.ordinal();
        }
        if (AwemeExtKt.isPhotoMode(aweme)) {
            return ContentType.PHOTO.ordinal();
        }
        return ContentType.VIDEO.ordinal();
    }
}
