/*
 * Gives each grid position a span size for one of six lists, with caseIndex fixed at construction.
 * target supplies the list state and header count, and fallback supplies the full-row value or a
 * nested lookup. Header positions and positions past the end of the items get the LLILL value of
 * the manager. So do some item types inside the list. All other items take 1 span, or whatever the
 * nested lookup returns in case 0. Each call reads the current list state, so the result follows
 * list changes with no caching.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.mix.pickcandidate.AddMultiVideoFragment;
import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostListAssem;
import com.ss.android.ugc.aweme.story.archive.StoryArchListAssem;
import com.ss.android.ugc.aweme.upvote.detail.reposttab.RepostListAssem;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

import java.util.List;

// 按 caseIndex 为不同列表计算网格跨度：表头、越界位置及特定条目占满整行
public class CandidateSpanSizeLookup extends SpanSizeLookup3
{
    public final int caseIndex;
    public Object target;
    /**
     * Used as a nested SpanSizeLookup3 in case 0 and as the grid manager in cases 1 to 5.
     */
    public Object fallback;

    public CandidateSpanSizeLookup(Object target, Object fallback, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.target = target;
        this.fallback = fallback;
    }

    @Override
    public final int getSpanSize(int index)
    {
        switch (caseIndex)
        {
            // AddMultiVideoFragment#candidateGridLayoutManager
            case 0 -> {
                // Here target is the grid manager itself, and its powerList gives both the items
                // and the header count.
                List<DiffItem2> list = ((AddMultiVideoFragment.CandidateGridLayoutManager) target)
                        .powerList.getState().getItems();
                int headerCount = ((AddMultiVideoFragment.CandidateGridLayoutManager) target).powerList.getHeaderCount();

                // With 2 headers and 5 items, indexes 0 and 1 are headers, indexes 2 to 6 map to
                // items 0 to 4, and index 7 and above count as past the end; only 2 to 6 reach the
                // item checks.
                if (index < headerCount) {
                    return ((AddMultiVideoFragment.CandidateGridLayoutManager) target).LLILL;
                }
                if (index >= list.size() + headerCount) {
                    return ((AddMultiVideoFragment.CandidateGridLayoutManager) target).LLILL;
                }

                int adjusted = index - headerCount;
                // A HeaderItem inside the item list takes the full-row value even though it is not
                // counted in headerCount.
                if (ListProtector.get(list, adjusted) instanceof HeaderItem) {
                    return ((AddMultiVideoFragment.CandidateGridLayoutManager) target).LLILL;
                }

                // The nested lookup gets the index with headers removed, so it sees item positions
                // starting at 0; with no nested lookup each item takes 1 span.
                SpanSizeLookup3 fallback = (SpanSizeLookup3) this.fallback;
                if (fallback != null) {
                    return fallback.getSpanSize(adjusted);
                }
                return 1;
            }

            // WrapGridLayoutManager / 其他
            case 1 -> {
                // target is the PowerList and fallback the grid manager; every in-range item takes
                // 1 span.
                List<DiffItem2> list = ((PowerList) target).getState().getItems();
                PowerList list2 = (PowerList) target;
                int headerCount = list2.getHeaderCount();

                if (index < headerCount) {
                    return ((WrapGridLayoutManager) fallback).LLILL;
                }
                if (index >= headerCount + list.size()) {
                    return ((WrapGridLayoutManager) fallback).LLILL;
                }
                return 1;
            }

            // PoiDetailPostListAssem
            case 2 -> {
                PowerList pl = ((PoiDetailPostListAssem) target).powerList;
                // A missing powerList or state is allowed here: headerCount becomes 0 and the list
                // becomes null.
                ListState<DiffItem2> state = pl != null ? pl.getState() : null;
                List<DiffItem2> list = state != null ? state.getItems() : null;
                PowerList pl2 = ((PoiDetailPostListAssem) target).powerList;
                int headerCount = pl2 != null ? pl2.getHeaderCount() : 0;
                int listIndex = index - headerCount;
                // The item is looked up before the range checks, but it is only used after both
                // checks have passed.
                Object item = (list != null) ? ListUtils17.getOrNull(listIndex, list) : null;

                if (index < headerCount) {
                    return ((GridLayoutManager) fallback).LLILL;
                }
                // With no list the size counts as 0, so every index of 0 or more returns the
                // full-row value.
                if (index >= headerCount + (list != null ? list.size() : 0)) {
                    return ((GridLayoutManager) fallback).LLILL;
                }

                if (item instanceof PoiDetailPostStatusItem) {
                    return ((GridLayoutManager) fallback).LLILL;
                }
                return 1;
            }

            // RepostListAssem
            case 3 -> {
                // Cases 3 and 4 use the same rule, headers and trailing positions full width and
                // items 1 span, read from the screen's getPowerList().
                int headerCount = ((RepostListAssem) target).getPowerList().getHeaderCount();
                List<DiffItem2> list = ((RepostListAssem) target).getPowerList().getState().getItems();

                if (index < headerCount) {
                    return ((GridLayoutManager) fallback).LLILL;
                }
                if (index >= headerCount + list.size()) {
                    return ((GridLayoutManager) fallback).LLILL;
                }
                return 1;
            }

            // StoryArchListAssem（与上类似）
            case 4 -> {
                int headerCount = ((StoryArchListAssem) target).getPowerList().getHeaderCount();
                List<DiffItem2> list = ((StoryArchListAssem) target).getPowerList().getState().getItems();

                if (index < headerCount) {
                    return ((GridLayoutManager) fallback).LLILL;
                }
                if (index >= headerCount + list.size()) {
                    return ((GridLayoutManager) fallback).LLILL;
                }
                return 1;
            }

            // 无表头的列表
            case 5 -> {
                // This list has no header offset, so index maps straight to the item list.
                List<DiffItem2> list = ((PowerList) target).getState().getItems();
                if (index >= list.size()) {
                    return ((GridLayoutManager) fallback).LLILL;
                }
                Object item = ListProtector.get(list, index);
                // PageDataItem entries take the full row; all other items take 1 span.
                if (item instanceof PageDataItem) {
                    return ((GridLayoutManager) fallback).LLILL;
                }
                return 1;
            }

            default -> {
                // Any other caseIndex uses the parent lookup.
                return super.getSpanSize(index);
            }
        }
    }
}
