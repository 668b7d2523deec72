/*
 * Wraps a MusicDetail as a ListItemModel3 list item. It has the same shape as MusicDetailWrapper
 * but is a separate type.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicDetail;

public final class HighPriorityMusicDetailWrapper implements ListItemModel3 {

    public final MusicDetail musicDetail;

    public HighPriorityMusicDetailWrapper(MusicDetail musicDetail) {
        this.musicDetail = musicDetail;
    }
}
