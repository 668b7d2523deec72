/*
 * Reply callback for a step's title field at a fixed adapter position. It scrolls the enclosing
 * list on request, and on text updates it reports title changes and field state to the holder's
 * event listener before refreshing focus visibility.
 */
package app.ui;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaybookScrollReplyCallback implements ReplyCallback {
    public final PlaybookEditorViewHolder2 viewHolder;
    public final PlaybookEditorStepItem stepItem;
    public final int position;

    public PlaybookScrollReplyCallback(PlaybookEditorViewHolder2 playbookEditorViewHolder2, PlaybookEditorStepItem playbookEditorStepItem, int i2) {
        this.viewHolder = playbookEditorViewHolder2;
        this.stepItem = playbookEditorStepItem;
        this.position = i2;
    }

    @Override
    public final void onScroll(int i2) {
        ViewParent parent = this.viewHolder.itemView.getParent();
        // Only a RecyclerView parent is scrolled, so a detached holder or any other kind of parent
        // turns the request into a no-op.
        if (!(parent instanceof RecyclerView)) {
            parent = null;
        }
        RecyclerView recyclerView = (RecyclerView) parent;
        if (recyclerView != null) {
            // The scroll is vertical only; positive distances move toward later items, negative
            // ones toward earlier items.
            recyclerView.smoothScrollBy(0, i2);
        }
    }

    @Override
    public final void onTextUpdated(String str, boolean z) {
        if (!z) {
            PlaybookEventListener playbookEventListener = this.viewHolder.listener;
            if (playbookEventListener != null) {
                PlaybookStep playbookStep = this.stepItem.playbookStep;
                if (str == null) {
                    str = "";
                }
                // Null text is reported as an empty string, after which the title field's
                // visibility is updated with false.
                playbookEventListener.onStepTitleChanged(playbookStep, str);
            }
            this.viewHolder.titleField.updateVisibility(false);
        }
        PlaybookEditorViewHolder2 playbookEditorViewHolder2 = this.viewHolder;
        PlaybookEventListener playbookEventListener2 = playbookEditorViewHolder2.listener;
        if (playbookEventListener2 != null) {
            // This runs for both flag values, passing the content field and the position captured
            // at construction, which is not refreshed later.
            playbookEventListener2.onFieldStateChanged(playbookEditorViewHolder2.contentField, this.position, z);
        }
        this.viewHolder.updateFocusVisibility();
    }
}
