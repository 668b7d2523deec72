/*
 * Click handler for a slot's delete icon: it checks that the slot's position is valid and not
 * locked, asks the template view's predicate whether deletion is allowed, removes the item, and
 * reports the adapter's current position.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteClickListener extends DebouncedClickListener {
    public final MvViewHolder holder;
    public final CutSameMediaAdapter adapter;
    public final CutSameTemplateView templateView;

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // Stops when the holder has no adapter position (-1) or the position is past the end of
        // mediaList.
        if (position == -1 || position >= adapter.mediaList.size()) {
            return;
        }
        LogTag logTag = LogTag.DEFAULT;
        StringBuilder append = StringBuilderUtils.newBuilder().append("VideoTemplateCame_deleteImgViewUgc intercept= ");
        Function1<Integer, Boolean> deletePredicate = templateView.getCanDeleteItemPredicate();
        // Logs the predicate's answer for this position, or null when there is no predicate; the
        // predicate is called again for the real check below.
        ToolsLog.info(logTag, StringBuilderUtils.build(append.append(deletePredicate != null ? deletePredicate.invoke(Integer.valueOf(position)) : null)));
        TikTokMediaModel mediaItem = ListProtector.get(adapter.mediaList, position);
        // Locked items are never removed, whatever the predicate says.
        if (adapter.isLocked(mediaItem)) {
            return;
        }
        Function1<Integer, Boolean> canDeleteItemPredicate = templateView.getCanDeleteItemPredicate();
        // A missing predicate allows deletion; otherwise it must return true for this position.
        if (canDeleteItemPredicate == null || canDeleteItemPredicate.invoke(position).booleanValue()) {
            adapter.removeItem(mediaItem);
            CutSameMediaAdapter cutSameMediaAdapter = adapter;
            // After removal, onPositionChanged, if set, receives the adapter's currentPosition,
            // which may differ from the deleted position.
            Function1<Integer, Unit> function1 = cutSameMediaAdapter.onPositionChanged;
            if (function1 != null) {
                function1.invoke(Integer.valueOf(cutSameMediaAdapter.currentPosition));
            }
        }
    }

    public DeleteClickListener(MvViewHolder mediaSlotViewHolder, CutSameMediaAdapter mediaAdapter, CutSameTemplateView cutSameTemplateView) {
        super(0, 3);
        this.holder = mediaSlotViewHolder;
        this.adapter = mediaAdapter;
        this.templateView = cutSameTemplateView;
    }
}
