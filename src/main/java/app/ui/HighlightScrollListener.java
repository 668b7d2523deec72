/*
 * Reports list items that scrolled into view beyond a previously seen index range, and does so
 * once, when scrolling settles. On an idle state it compares the visible positions of a linear
 * layout with the range held in minIndex and maxIndex. It collects the keys of newly visible
 * items, sends them in one show event along with the edit model and context, then removes itself
 * from the RecyclerView. The holders are only read here, so the range must be set before scrolling
 * starts.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class HighlightScrollListener extends ScrollListenerBase {
    public final RecyclerHost itemsProvider;
    /**
     * Upper bound of the range already counted, read through its element field at each idle state.
     */
    public final IntHolder maxIndex;
    public final VideoPublishEditModel editModel;
    public final RecyclerView recyclerView;
    public final EditorContext2 editorContext;
    public final IntHolder minIndex;


    public HighlightScrollListener(RecyclerView recyclerView, IntHolder maxIndex, IntHolder minIndex, RecyclerHost itemsProvider, VideoPublishEditModel editModel, EditorContext2 editorContext) {
        this.recyclerView = recyclerView;
        this.maxIndex = maxIndex;
        this.minIndex = minIndex;
        this.itemsProvider = itemsProvider;
        this.editModel = editModel;
        this.editorContext = editorContext;
    }

    @Override
    public final void handleScrollStateChanged(RecyclerView recyclerView, int i) {
        // Zero is the idle scroll state; dragging and settling states are ignored.
        if (i != 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        // Any other layout manager gives no visible positions, so the whole check is skipped.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager2 == null) {
            return;
        }
        IntHolder intHolder = this.maxIndex;
        IntHolder intHolder2 = this.minIndex;
        RecyclerHost recyclerHost = this.itemsProvider;
        VideoPublishEditModel videoPublishEditModel = this.editModel;
        EditorContext2 editorContext2 = this.editorContext;
        RecyclerView recyclerView2 = this.recyclerView;
        int lastVisible = linearLayoutManager2.findLastVisibleItemPosition();
        int firstVisible = linearLayoutManager2.findFirstVisibleItemPosition();
        // Example: with an earlier range of 0..4 and positions 3..7 now visible, 7 > 4 triggers
        // the report. Items 5, 6 and 7 are collected, while 3 and 4 are skipped as already
        // counted. Nothing happens while the visible range stays inside the earlier one.
        if (lastVisible > intHolder.element || firstVisible < intHolder2.element) {
            ArrayList<String> arrayList = new ArrayList<>();
            IntRange intRange = new IntRange(firstVisible, lastVisible);
            IntRange intRange2 = new IntRange(intHolder2.element, intHolder.element);

            List<CallOptions> items = recyclerHost.getItems();
            if (items != null) {

                int i3 = 0;
                for (Object obj : items) {
                    if (i3 < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }

                    CallOptions cashier = (CallOptions) obj;
                    // Collect items that are visible now and lie outside the earlier range
                    if (i3 > intRange2.getLast() || intRange2.getFirst() > i3) {
                        if (i3 <= intRange.getLast() && intRange.getFirst() <= i3) {
                            arrayList.add(cashier.key);
                        }
                    }
                    i3++;
                }
            }
            // The event is sent even when no key was collected, e.g. when getItems returns null.
            // The listener is then removed, so later scrolls report nothing.
            EditorMobHelper.mobFuncBarShowEvent(arrayList, videoPublishEditModel, editorContext2, -1L, new Pair<>(-1, -1));
            recyclerView2.removeOnScrollListener(this);
        }
    }
}
