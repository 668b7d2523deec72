/*
 * Item-touch callback that lets a QuickReplyView reorder its reply list by dragging. onMove moves
 * the entry in the adapter's backing list and notifies the adapter. clearView reports the finished
 * interaction through the view's dragListener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class MusicDragCallback extends ItemTouchCallbackBase {
    public MusicDragCallback(QuickReplyView quickReplyView) {
        this.quickReplyView = quickReplyView;
    }

    public final QuickReplyView quickReplyView;


    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        QuickReplyAdapter quickReplyAdapter = quickReplyView.replyAdapter;
        if (quickReplyAdapter != null) {
            int i2 = viewHolder.getAdapterPosition();
            int i3 = viewHolder2.getAdapterPosition();
            if (i2 >= 0 && i2 < ((ArrayList<?>)quickReplyAdapter.replyItems).size() && i3 >= 0 && i3 < ((ArrayList<?>)quickReplyAdapter.replyItems).size()) {
                quickReplyAdapter.notifyItemMoved(i2, i3);
                Object remove = ListProtector.remove(quickReplyAdapter.replyItems, i2);
                ListProtector.add(quickReplyAdapter.replyItems, i3, remove);
            }
        }
        return true;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchCallbackBase.makeMovementFlags(3, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final void onSwiped() {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        Function2 function2 = quickReplyView.dragListener;
        if (function2 != null) {
            function2.invoke(DragAction.DRAG, null);
        }
    }
}
