/*
 * Holds one PinnedMusicList as a ListItemModel3 entry; it has no other behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.PinnedMusicList;

public final class PinnedMusicListWrapper implements ListItemModel3 {

    public final PinnedMusicList pinnedList;

    public PinnedMusicListWrapper(PinnedMusicList pinnedList) {
        this.pinnedList = pinnedList;
    }
}
