/*
 * Wraps a MusicDetail as a ListItemModel3 list item. It has the same shape as
 * HighPriorityMusicDetailWrapper but is a separate type.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicDetail;

public final class MusicDetailWrapper implements ListItemModel3 {
    public final MusicDetail musicDetail;

    public MusicDetailWrapper(MusicDetail musicDetail) {
        this.musicDetail = musicDetail;
    }

}
