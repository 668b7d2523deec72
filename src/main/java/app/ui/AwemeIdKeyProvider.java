/*
 * Keys a VideoItemParams by its Aweme's aid, giving an empty string when aid is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class AwemeIdKeyProvider extends BaseItemBinder {
    @Override
    public final String getKey(Object obj) {
        String aid = ((VideoItemParams) obj).getAweme().getAid();
        return aid == null ? "" : aid;
    }
}
