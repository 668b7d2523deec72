/*
 * Immutable pair that links a feed item to the deleted-live information reported for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo;

public final class DeletedLiveItem {

    public final Aweme aweme;
    public final DeletedLiveInfo info;

    public DeletedLiveItem(Aweme aweme, DeletedLiveInfo info) {
        this.aweme = aweme;
        this.info = info;
    }
}
