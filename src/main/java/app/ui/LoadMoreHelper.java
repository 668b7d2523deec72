/*
 * Sets selected and pressed states on visible MusicViewHolder rows of a RecyclerView of MusicModel
 * items, and posts lyric-tag work for one chosen row per pass. attach registers a
 * ChildAttachListener4, plus a ScrollTrigger3 in scroll-highlight mode, and runs a first pass. The
 * attach listener then calls back into highlightVisible or scheduleHighlight as rows appear. Each
 * pass looks only at positions from the first to the last visible one, clamped to the last data
 * index. detach unregisters both listeners, drops the view, adapter and enabledCheck, and turns
 * the helper off for good.
 */
package app.ui;

import Y.ARunnableS9S1201000_33;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LoadMoreHelper {
    /**
     * Gate asked before each pass; when it is null or returns false, highlightVisible resets
     * visible rows and the other passes return.
     */
    public Function0<Boolean> enabledCheck;
    /**
     * Only ever cleared, by detach; once false, attach and every pass return immediately.
     */
    public boolean enabled = true;
    /**
     * Cleared once LyricTagHelper reports disabled, after which highlightVisible picks no tag row.
     */
    public boolean lyricsEnabled = true;
    public RecyclerView recyclerView;
    /**
     * True recomputes the whole visible range; false schedules tag work per attached row.
     */
    public boolean scrollHighlight;
    public final ScrollTrigger3 scrollListener = new ScrollTrigger3(this, 1);
    public MusicListAdapter adapter;
    public final ChildAttachListener4 attachListener = new ChildAttachListener4(this);

    public final boolean isFiltered(MusicModel model) {
        MusicListAdapter musicListAdapter = this.adapter;
        return musicListAdapter != null && musicListAdapter.isFiltered(model);
    }

    /**
     * Listeners are removed from the previous view first, so reattaching, even to the same view,
     * never registers them twice. The last argument sets scrollHighlight and picks the first pass:
     * highlightVisible with scroll tracking, highlightFirst without it.
     */
    public final void attach(RecyclerView view, MusicListAdapter musicListAdapter, Function0<Boolean> function0, boolean z) {
        // A detached helper ignores attach.
        if (!this.enabled) return;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnChildAttachStateChangeListener(this.attachListener);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.removeOnScrollListener(this.scrollListener);
        }
        this.recyclerView = view;
        this.adapter = musicListAdapter;
        this.enabledCheck = function0;
        this.scrollHighlight = z;
        view.addOnChildAttachStateChangeListener(this.attachListener);
        if (z) {
            view.addOnScrollListener(this.scrollListener);
            highlightVisible();
        } else {
            highlightFirst();
        }
    }

    /**
     * Each removal checks the view for null, so calling this with nothing attached only clears the
     * fields and enabled.
     */
    public final void detach() {
        this.enabled = false;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnChildAttachStateChangeListener(this.attachListener);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.removeOnScrollListener(this.scrollListener);
        }
        this.recyclerView = null;
        this.adapter = null;
        this.enabledCheck = null;
    }

    public final void refresh() {
        if (this.scrollHighlight) {
            highlightVisible();
        } else {
            highlightFirst();
        }
    }

    /**
     * Resets both states on every visible MusicViewHolder without consulting enabled or
     * enabledCheck, so highlightVisible can use it for the empty and gate-closed cases.
     */
    public final void clearHighlights(LinearLayoutManager view, RecyclerView z) {
        RecyclerView.ViewHolder viewHolder;
        int itemCount;
        MusicListAdapter musicListAdapter = this.adapter;
        if (musicListAdapter == null) return;
        List<MusicModel> items = musicListAdapter.getData();
        if (items == null) return;
        int firstVisibleItemPos = view.findFirstVisibleItemPosition();
        int lastVisibleItemPos = view.findLastVisibleItemPosition();
        if (firstVisibleItemPos < 0 || lastVisibleItemPos < 0) return;
        // With visible positions 3 to 9 but only 6 items, the loop covers positions 3 to 5.
        itemCount = Math.min(lastVisibleItemPos, items.size() - 1);
        int i = firstVisibleItemPos;
        if (i > itemCount) return;
        while (true) {

            viewHolder = z.findViewHolderForAdapterPosition(i);
            MusicViewHolder musicViewHolder = viewHolder instanceof MusicViewHolder ? (MusicViewHolder) viewHolder : null;
            if (musicViewHolder != null) {
                musicViewHolder.setSelectedState(false);
                musicViewHolder.setPressedState(false);
            }
            if (i == itemCount) break;
            i++;
        }
    }

    /**
     * Null without an adapter or data; otherwise whatever ListUtils17.getOrNull gives for index i.
     */
    public final MusicModel musicAt(int i) {
        MusicModel musicModel;
        MusicListAdapter musicListAdapter = this.adapter;
        if (musicListAdapter == null) return null;
        List<MusicModel> items = musicListAdapter.getData();
        if (items != null) {
            musicModel = (MusicModel) ListUtils17.getOrNull(i, items);
        } else {
            musicModel = null;
        }
        return musicModel;
    }

    /**
     * A first scan finds lyricsPos, the first row whose model has lyric rights, is not local, and
     * whose holder supports lyrics. The same scan finds tagPos, the first such row that also
     * passes the tag filters. A second loop then writes the states, and tag work for tagPos is
     * posted.
     */
    public final void highlightVisible() {
        RecyclerView.ViewHolder viewHolder;
        int itemCount;
        if (!this.enabled) return;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) return;
        MusicListAdapter musicListAdapter = this.adapter;
        if (musicListAdapter == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) return;
        List<MusicModel> items = musicListAdapter.getData();
        if (items == null) return;
        // Empty data still resets visible rows so no earlier state lingers.
        if (items.isEmpty()) {
            clearHighlights(linearLayoutManager, recyclerView);
            return;
        }
        Function0<Boolean> function0 = this.enabledCheck;
        // A missing or false gate resets visible rows too.
        if (function0 == null || !function0.invoke().booleanValue()) {
            clearHighlights(linearLayoutManager, recyclerView);
            return;
        }
        int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemPos < 0 || lastVisibleItemPos < 0) return;
        itemCount = Math.min(lastVisibleItemPos, items.size() - 1);
        // First visible item with lyrics, and first visible item eligible for the lyric tag.
        int lyricsPos = -1;
        int tagPos = -1;
        boolean showTag = false;
        if (firstVisibleItemPos <= itemCount) {
            int pos = firstVisibleItemPos;
            while (true) {
                viewHolder = recyclerView.findViewHolderForAdapterPosition(pos);
                MusicViewHolder musicViewHolder = viewHolder instanceof MusicViewHolder ? (MusicViewHolder) viewHolder : null;
                if (musicViewHolder != null) {
                    MusicModel musicModel = musicAt(pos);
                    if (musicModel != null && !(musicModel instanceof MusicPlaceholderModel)) {
                        boolean shouldTint = musicModel.hasLyricsCopyRight() && !musicModel.isLocalMusic()
                                && musicViewHolder.config.lyricsSupported && !musicViewHolder.lyricsDisabled;
                        if (shouldTint && lyricsPos == -1) {
                            lyricsPos = pos;
                        }
                        // A tag row must also satisfy shouldTint, so a found tagPos is never
                        // before lyricsPos.
                        if (this.lyricsEnabled && shouldTint && !isFiltered(musicModel)
                                && LyricTagHelper.needsLyricTag(musicModel) && tagPos == -1) {
                            tagPos = pos;
                        }
                        // Stops once both are known; otherwise the scan runs to the clamped end.
                        if (lyricsPos != -1 && tagPos != -1) {
                            break;
                        }
                    }
                }
                if (pos == itemCount) break;
                pos++;
            }
            // Pressed is shown only for a tag row distinct from the lyrics row. With lyricsPos 3
            // and tagPos 5 this is true; with both at 4 it is false, leaving row 4 only selected.
            showTag = tagPos != -1 && tagPos != lyricsPos;
        }
        // Every visible holder is written, so rows that stopped matching lose earlier states.
        for (int i4 = firstVisibleItemPos; i4 <= itemCount; i4++) {
            RecyclerView.ViewHolder viewHolder2 = recyclerView.findViewHolderForAdapterPosition(i4);
            MusicViewHolder musicViewHolder2 = viewHolder2 instanceof MusicViewHolder ? (MusicViewHolder) viewHolder2 : null;
            if (musicViewHolder2 != null) {
                musicViewHolder2.setSelectedState(i4 == lyricsPos);
                musicViewHolder2.setPressedState(showTag && i4 == tagPos);
            }
        }
        // Tag work still runs when showTag is false, as long as a tag row exists and both flags
        // are on.
        if (tagPos == -1 || !this.enabled || !this.lyricsEnabled) return;
        LyricTagHelper helper = LyricTagHelper.INSTANCE;
        // Switching lyricsEnabled off here keeps later passes from picking a tag row.
        if (LyricTagHelper.isDisabled()) {
            this.lyricsEnabled = false;
            return;
        }
        // The holder and model are fetched again and the scan's filters are repeated, with
        // canShowTag added.
        RecyclerView.ViewHolder viewHolder3 = this.recyclerView != null ?
                this.recyclerView.findViewHolderForAdapterPosition(tagPos) : null;
        MusicViewHolder vh = viewHolder3 instanceof MusicViewHolder ? (MusicViewHolder) viewHolder3 : null;
        if (vh == null) return;
        MusicModel contentObj = musicAt(tagPos);
        if (contentObj == null) return;
        if (contentObj instanceof MusicPlaceholderModel) return;
        if (isFiltered(contentObj)) return;
        if (!LyricTagHelper.needsLyricTag(contentObj)) return;
        if (!helper.canShowTag()) return;
        View view1 = vh.itemView;
        // The runnable receives this helper, the position, the music id, the holder and 1;
        // scheduleHighlight posts the same type with 0.
        HandlerHook.viewPost(view1, (Runnable) new ARunnableS9S1201000_33(this, tagPos, contentObj.getMusicId(), vh, 1));
    }

    /**
     * Posts lyric-tag work for one row only if it is a MusicViewHolder with a visible music tag
     * and its model is a non-placeholder, unfiltered item that needs a tag. canShowTag must also
     * agree, and any failed check returns without effect.
     */
    public final void scheduleHighlight(RecyclerView.ViewHolder holder, int i) {
        if (!this.enabled) return;
        // Scroll mode ignores the holder and recomputes the visible range.
        if (this.scrollHighlight) {
            highlightVisible();
            return;
        }
        LyricTagHelper helper = LyricTagHelper.INSTANCE;
        // Unlike highlightVisible, a disabled LyricTagHelper detaches the helper entirely.
        if (LyricTagHelper.isDisabled()) {
            detach();
            return;
        }
        Function0<Boolean> function0 = this.enabledCheck;
        // A closed gate returns without resetting any state.
        if (function0 == null || !function0.invoke().booleanValue()) return;
        MusicViewHolder vh = holder instanceof MusicViewHolder ? (MusicViewHolder) holder : null;
        if (vh == null) return;
        if (!vh.isMusicTagVisible()) return;
        MusicModel contentObj = musicAt(i);
        if (contentObj == null) return;
        if ((contentObj instanceof MusicPlaceholderModel)) return;
        if (isFiltered(contentObj)) return;
        if (!LyricTagHelper.needsLyricTag(contentObj)) return;

        if (!helper.canShowTag()) return;
        final MusicViewHolder vh2 = vh;
        View view1 = vh.itemView;
        HandlerHook.viewPost(view1, (Runnable) new ARunnableS9S1201000_33(this, i, contentObj.getMusicId(), vh2, 0));
    }

    /**
     * Walks the visible range and passes the first row with a visible music tag and an eligible
     * model to scheduleHighlight, then stops, so at most one row is scheduled per call.
     */
    public final void highlightFirst() {
        int itemCount;
        if (!this.enabled) return;
        if (LyricTagHelper.isDisabled()) {
            detach();
            return;
        }
        Function0<Boolean> function0 = this.enabledCheck;
        if (function0 == null || !function0.invoke().booleanValue()) return;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) return;
        MusicListAdapter musicListAdapter = this.adapter;
        if (musicListAdapter == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) return;
        List<MusicModel> items = musicListAdapter.getData();
        if (items == null) return;
        if (items.isEmpty()) return;
        int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemPos < 0 || lastVisibleItemPos < 0) return;
        itemCount = Math.min(lastVisibleItemPos, items.size() - 1);
        int i = firstVisibleItemPos;
        if (i > itemCount) return;
        while (true) {

            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            MusicViewHolder musicViewHolder = viewHolder instanceof MusicViewHolder ? (MusicViewHolder) viewHolder : null;
            if (musicViewHolder != null && musicViewHolder.isMusicTagVisible()) {
                MusicModel musicModel = musicAt(i);
                if (musicModel != null && !(musicModel instanceof MusicPlaceholderModel)
                        && !isFiltered(musicModel) && LyricTagHelper.needsLyricTag(musicModel)) {
                    // If scheduleHighlight's canShowTag check fails, nothing is posted and no
                    // later row is tried.
                    scheduleHighlight(musicViewHolder, i);
                    return;
                }
            }
            if (i == itemCount) break;
            i++;
        }
    }
}
