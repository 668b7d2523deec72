/*
 * Builds feedState.foldedItems from the leading part of the list plus the model's foldAidItems,
 * without changing the list itself. It walks the list in order, keeping draft entrances, notices
 * and items that have a non-empty aid, and stops at the first square-type item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;

import java.util.ArrayList;
import java.util.List;

public final class FoldedAwemeCollector extends AwemeInterceptor<FeedListState2> {
    public final MusicDetailListModel listModel;
    public final FeedListState2 feedState;

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return true;
    }

    public FoldedAwemeCollector(MusicDetailListModel musicDetailListModel, FeedListState2 feedListState2) {
        super(feedListState2);
        this.listModel = musicDetailListModel;
        this.feedState = feedListState2;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        // A fresh list is built on each run, so foldedItems is replaced rather than extended.
        ArrayList arrayList = new ArrayList();
        for (Aweme aweme : (ArrayList<Aweme>) list) {
            if (aweme instanceof EffectAwemeItem || aweme instanceof NoticeAweme) {
                arrayList.add(aweme);
                continue;
            }
            // Non-square items with a null or empty aid are skipped, and the walk carries on.
            if (!AwemeExtKt.isMDPSquareType(aweme)) {
                String aid = aweme.getAid();
                if (aid != null && StringParser.isNotEmpty(aid)) {
                    arrayList.add(aweme);
                    continue;
                }
            }
            // Only items not kept above reach this check; a square-type item ends the scan, so
            // nothing after it is collected.
            if (AwemeExtKt.isMDPSquareType(aweme)) {
                break;
            }
        }
        // listModel must be non-null here; when getData() returns null, only the scanned items are
        // stored.
        MusicAwemeList data = this.listModel.getData();
        if (data != null) {
            List<Aweme> list2 = data.foldAidItems;
            // Fold items are added after the scanned items, and a null or empty list adds nothing.
            if (!(list2 == null || list2.isEmpty())) {
                arrayList.addAll(list2);
            }
        }
        this.feedState.foldedItems = arrayList;
    }
}
