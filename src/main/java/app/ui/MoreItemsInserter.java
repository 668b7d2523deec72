/*
 * When dividers are disabled, appends a HiddenAweme, records its index in feedState.hiddenIndex,
 * and copies showMoreTimes from the music list when that list reports more items. Its gate is the
 * inverse of DividerInserter's, so for a given feedState only one of the two applies.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;

import java.util.ArrayList;
import java.util.List;

public final class MoreItemsInserter extends AwemeInterceptor<MusicAwemeList> {
    public final MusicAwemeList musicList;
    public final FeedListState2 feedState;

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return !this.feedState.dividerEnabled;
    }

    public MoreItemsInserter(MusicAwemeList musicAwemeList, FeedListState2 feedListState2) {
        super(musicAwemeList);
        this.musicList = musicAwemeList;
        this.feedState = feedListState2;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        ArrayList<Aweme> arrayList = (ArrayList<Aweme>) list;
        // The size read before the add is the new item's index; for example, 4 items put the
        // hidden item at index 4.
        this.feedState.hiddenIndex = arrayList.size();
        arrayList.add(new HiddenAweme());
        // When there are no more items, feedState.showMoreTimes keeps its earlier value.
        if (this.musicList.isHasMore()) {
            this.feedState.showMoreTimes = this.musicList.showMoreTimes;
        }
    }
}
