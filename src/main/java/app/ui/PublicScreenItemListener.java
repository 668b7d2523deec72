/*
 * Receives public-screen list events: an adapter entry being inserted, removed, changed, updated,
 * moved, bound, focused, recycled or swapped, plus layout size changes, attachment to a
 * RecyclerView and view-holder binding. Implementations sit in the presenter's listener registry,
 * and the layout-change listener iterates that registry to call them.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface PublicScreenItemListener extends ViewLifecycleCallback {

    void onItemInserted(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);

    void onItemRemoved(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);

    void onItemChanged(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);

    void onItemUpdated(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);

    void onItemMoved(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);

    void onItemBound(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);

    void onItemFocused(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);

    /**
     * Takes the new view width and height first and the parent width and height last; the
     * layout-change listener calls it only when all four values are positive.
     */
    void onLayoutSizeChanged(int i, int i2, int i3, int i4);

    void onItemRecycled(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);

    void onRecyclerAttached(RecyclerView recyclerView);

    void onHolderBound(AiReplyState<? extends ChatMessage3> viewHolder2);

    void onItemSwapped(AiReplyState<? extends ChatMessage3> viewHolder2, BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> stripHandler2);
}
