/*
 * Watches a music selection list and, for a visible real music item that needs a lyric tag, posts
 * a per-item task onto that item's view. State is the adapter, the RecyclerView and the
 * enabledCheck lambda set by the owner, plus the enabled flag. disable clears all three and
 * detaches the child-attach listener; nothing in this class sets enabled back to true.
 * checkVisibleItems repeats the gates, then hands one bound holder to onHolderAttached.
 */
package app.ui;

import lambdas.TargetRunnable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MusicVisibilityTracker {
    public MusicSelectAdapter adapter;

    public RecyclerView recyclerView;
    public Function0<Boolean> enabledCheck;

    /**
     * Cleared only by disable, after which both entry points return at once.
     */
    public boolean enabled = true;

    public final ViewHolderAttachListener attachListener;

    public MusicVisibilityTracker(){
        // The listener holds this tracker; disable removes it from recyclerView.
        this.attachListener = new ViewHolderAttachListener(this);
    }

    public final void disable() {
        this.enabled = false;
        RecyclerView currentRecyclerView = this.recyclerView;
        if (currentRecyclerView != null) {
            currentRecyclerView.removeOnChildAttachStateChangeListener(attachListener);
        }

        this.recyclerView = null;
        this.adapter = null;
        this.enabledCheck = null;
    }

    /**
     * Returns null when the adapter or its data is missing, when ListUtils17.getOrNull yields null
     * for pos, or when the item has no model.
     */
    public final MusicModel getMusicModel(int pos) {
        MusicModel musicModel = null;
        MusicItem2 musicItem;
        BaseListAdapter3 baseAdapter = adapter;
        if (baseAdapter != null){
            List items = baseAdapter.getData();
            if (items != null){
                musicItem = (MusicItem2)ListUtils17.getOrNull(pos, items);
                if (musicItem != null){
                    musicModel = musicItem.musicModel;
                }
            }
        }
        return musicModel;
    }

    public final void onHolderAttached(RecyclerView.ViewHolder vh, int pos) {
        if (!this.enabled) {
            return;
        }

        // Gate 1: LyricTagHelper global disabled
        if (LyricTagHelper.isDisabled()) {
            // A global disable tears the tracker down, so later calls stop at the enabled check.
            this.disable();
            return;
        }

        // Gate 2: feature gate (enabledCheck lambda)
        Function0<Boolean> check = this.enabledCheck;
        // A missing or false check only skips this call; unlike gate 1 it leaves the tracker
        // active.
        if (check == null || !check.invoke().booleanValue()) {
            return;
        }

        // Gate 3: viewHolder type
        if (!(vh instanceof MusicItemViewHolder4)) {
            return;
        }

        // Gate 4: valid music model
        MusicModel model = this.getMusicModel(pos);
        if (model == null) {
            return;
        }

        // Gate 5: real music item
        if (!model.isRealMusicItem()) {
            return;
        }

        // Gate 6: needs lyric tag
        if (!LyricTagHelper.needsLyricTag(model)) {
            return;
        }

        // Gate 7: LyricTagHelper enabled
        if (!LyricTagHelper.INSTANCE.isEnabled()) {
            return;
        }

        // Post the per-item check to the item view
        String musicId = model.getMusicId();
        // The task is queued on the item view and runs after this call returns.
        HandlerHook.viewPost(vh.itemView, new TargetRunnable(this, pos, musicId, vh, 3));
    }

    public final void checkVisibleItems() {
        if (!this.enabled) {
            return;
        }

        if (LyricTagHelper.isDisabled()) {
            this.disable();
            return;
        }

        Function0<Boolean> check = this.enabledCheck;
        if (check == null || !check.invoke().booleanValue()) {
            return;
        }

        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            return;
        }

        BaseListAdapter3 baseAdapter = this.adapter;
        if (baseAdapter == null) {
            return;
        }

        LinearLayoutManager lm = null;
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lm = (LinearLayoutManager)layoutManager;
        }

        if (lm == null) {
            return;
        }

        List items = baseAdapter.getData();
        if (items == null) {
            return;
        }

        if (ListUtils6.isEmpty(items)) {
            return;
        }

        // Either position is -1 (RecyclerView.NO_POSITION) when nothing is laid out.
        int firstVisible = lm.findFirstVisibleItemPosition();
        int lastVisible = lm.findLastVisibleItemPosition();
        if (firstVisible < 0 || lastVisible < 0) {
            return;
        }

        // Clamps to the last data index, e.g. visible 3..9 with 7 items scans 3..6.
        int maxIndex = Math.min(lastVisible, items.size() - 1);
        if (firstVisible > maxIndex) {
            return;
        }

        // Stops at the first qualifying item with a bound holder, so at most one holder reaches
        // onHolderAttached per call.
        int i = firstVisible;
        while (true) {
            MusicModel model = this.getMusicModel(i);
            if (model != null && model.isRealMusicItem() && LyricTagHelper.needsLyricTag(model)) {
                // Null when the position is not laid out; such items are skipped and the scan goes
                // on.
                RecyclerView.ViewHolder viewHolderResult = rv.findViewHolderForAdapterPosition(i);
                if (viewHolderResult instanceof MusicItemViewHolder4) {
                    this.onHolderAttached(viewHolderResult, i);
                    return;
                }
            }

            if (i == maxIndex) {
                return;
            }

            ++i;
        }
    }
}
