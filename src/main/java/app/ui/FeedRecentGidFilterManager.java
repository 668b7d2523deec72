/*
 * Removes feed items whose ids appear in the recent-gids cache, either synchronously from a
 * caller's list or asynchronously from the presenter's model. findConsumedAwemes does the matching
 * for both paths: it reads the recent gids, drops entries of type 40, and returns (index, Aweme)
 * pairs for eligible items after lastPosition. The filtering flag keeps the two paths from
 * overlapping; each path sets it and clears it when it finishes, and findConsumedAwemes also
 * clears it when there are no gids.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import X._00x9;
import X._01ih;
import X._01x5;
import X._03s5;
import X._0shq;
import X._0sld;
import X._0spi;
import X._0srB;
import X._0zQS;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FeedRecentGidFilterManager {
    /**
     * Set while a filter pass runs; a call that arrives during a pass returns without filtering.
     */
    public boolean filtering;
    public boolean filterScheduled;
    public int lastPosition = 0;
    /**
     * Holds the FeedFetchPresenter; its model is the list that the async path filters.
     */
    public final BasePresenter2<FeedFetchModel> updateLambda;
    /**
     * Holds the ResultUpdateLambda that the constructor registers with RecentGidsCacheProxy, not a
     * presenter.
     */
    public final ResultUpdateLambda presenter;
    public final _0shq checked;

    public FeedRecentGidFilterManager(FeedFetchPresenter feedFetchPresenter) {
        this.updateLambda = feedFetchPresenter;
        this.presenter = new ResultUpdateLambda(this);
        this.checked = new _0shq();
        FeedFetchModel model = feedFetchPresenter.model;
        // Links the model back to this manager, and in simple mode SceneVideoFilter also gets a
        // weak reference to it.
        model.recentGidFilterManager = this;
        if (model.simpleMode) {
            SceneVideoFilter.listener = new WeakReference<>(this);
        }
        RecentGidsCacheProxy.INSTANCE.registerListener(this.presenter);
    }

    public final void filterByPosition(int i, List<? extends Aweme> list) {
        // Position 1 resets lastPosition to 0, so matching restarts just after index 0.
        if (i == 1) {
            this.lastPosition = 0;
        }
        System.currentTimeMillis();
        if (list != null && !list.isEmpty() && !this.filtering) {
            this.filtering = true;
            List<Pair<Integer, Aweme>> consumed = findConsumedAwemes(list);
            ArrayList<Aweme> arrayList = new ArrayList<>(_01x5.LJIJJ(consumed, 10));
            for (Pair<Integer, Aweme> pair : consumed) {
                arrayList.add(pair.getSecond());
            }
            if (list != null) {
                // Removes by Aweme equality, so every element equal to a consumed item is removed,
                // not only the one at its index.
                list.removeAll(arrayList);
            }
            this.filtering = false;
        }
    }

    public final void filterFYPByRecentGidAsync() {
        AwemeModel model = this.updateLambda.model;
        List<Aweme> items = model != null ? model.getItems() : null;
        System.currentTimeMillis();
        if (items != null && !items.isEmpty() && !this.filtering) {
            // filtering stays true until FilterResultConsumer finishes, or until
            // findConsumedAwemes clears it when the gid list is empty.
            this.filtering = true;
            // Looks up consumed items in the background, then removes them from the model.
            _03s5 disposable = _0sld.LJIJI(new FilterObservableSource<>(this, items)).LJJZZI(_0spi.LIZ()).LJJJLIIL(_0srB.LIZIZ()).LJJLJ(new FilterResultConsumer<>(this), new RecentGidFilterConsumer<>(this));
            this.checked.LIZIZ(disposable);
        }
    }

    public final List<Pair<Integer, Aweme>> findConsumedAwemes(List<? extends Aweme> list) {
        ArrayList<Pair<Integer, Aweme>> arrayList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return arrayList;
        }
        long jElapsedSinceWindowStart = ConsumedVideoWindow.elapsedSinceWindowStart();
        List recentGids = RecentGidsCacheProxy.INSTANCE.getRecentGids(jElapsedSinceWindowStart, 10000);
        ArrayList arrayList2;
        if (recentGids != null) {
            ArrayList<PostItem> arrayList3 = new ArrayList<>();
            for (Object next : recentGids) {
                // Recent entries of type 40 are not treated as consumed.
                if (((PostItem) next).type != 40) {
                    arrayList3.add((PostItem) next);
                }
            }
            arrayList2 = new ArrayList(_01x5.LJIJJ(arrayList3, 10));
            for (PostItem postItem : arrayList3) {
                arrayList2.add(postItem.gid);
            }
        } else {
            arrayList2 = null;
        }
        if (arrayList2 == null || arrayList2.isEmpty()) {
            this.filtering = false;
            return arrayList;
        }
        // Only the items after the last confirmed position are checked.
        int position = this.lastPosition;
        Object result;
        try {
            // Example: a lastPosition of 3 with 8 items gives subList(4, 8); if lastPosition + 1
            // exceeds the size, subList throws and the catch stores the throwable in an _00x9
            // instead of letting it escape.
            result = list.subList(position + 1, list.size());
            _01ih.constructor_impl(result);
        } catch (Throwable th) {
            result = new _00x9(th);
            _01ih.constructor_impl(result);
        }
        List<? extends Aweme> remaining = (List) (_01ih.isFailure_impl(result) ? null : result);
        list.size();
        if (remaining != null) {
            remaining.size();
        }
        if (remaining != null) {
            int i = 0;
            for (Aweme aweme : remaining) {
                int i2 = i + 1;
                if (i < 0) {
                    _0zQS.LJIJI();
                    throw null;
                }
                // Skips null items, awemeType 101 and 4004, ads, commerce items, paid content and
                // offline-mode cache entries; only the remaining items are matched against the
                // gids.
                if (aweme != null && aweme.getAwemeType() != 101 && !AdUtils2.isAd(aweme) && !AdUtils2.isCommerceItem(aweme) && aweme.getAwemeType() != 4004 && !aweme.isPaidContent && AwemeBizExtKt.getCacheSourceType(aweme) != CacheSourceType2.OFFLINE_MODE.ordinal()) {
                    if (aweme != null && arrayList2.contains(aweme.getAid())) {
                        // The stored index refers to the full list: remaining index 1 with a
                        // lastPosition of 3 is stored as 5.
                        arrayList.add(new Pair(Integer.valueOf(i + position + 1), aweme));
                        ContentDiffTypeKt.markFiltered(aweme, "filter_consumed_in_other_scene_video");
                    }
                }
                i = i2;
            }
        }
        return arrayList;
    }
}
