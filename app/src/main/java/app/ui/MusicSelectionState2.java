/*
 * Holds mutable list-paging state: the loaded music models, two load-more flags, and a nullable
 * empty flag and cursor.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;

public final class MusicSelectionState2 {
    public final List<MusicModel> musicList = new ArrayList<>();
    public boolean canLoadMore;
    public boolean hasMore;
    public Boolean isEmpty;
    public Integer cursor;
}
