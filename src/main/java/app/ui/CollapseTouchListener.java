/*
 * A RecyclerView touch listener that watches for a finger lifting over a collapse cell. When that
 * happens, it asks the chat layout manager to shift its offset by the gap between the cell's
 * decorated bottom and the list's inner bottom edge. It never claims the event, so normal
 * scrolling and clicks continue.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.collapse.CollapseInlinePowerCell;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public final class CollapseTouchListener implements RecyclerTouchListener4 {
    public final ChatLinearLayoutManager manager;
    public final PowerList recyclerView;

    public CollapseTouchListener(ChatLinearLayoutManager manager, PowerList recyclerView) {
        this.manager = manager;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView2, MotionEvent motionEvent) {
        // MotionEvent action 1 is ACTION_UP, so only the end of a touch is checked and all other
        // actions pass through untouched.
        if (motionEvent.getAction() == 1) {
            View child = recyclerView2.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // When no child lies under the touch point, the holder stays null and fails the type
            // check below.
            RecyclerView.ViewHolder viewHolder = child != null ? recyclerView2.findContainingViewHolder(child) : null;
            if (viewHolder instanceof CollapseInlinePowerCell) {
                ChatLinearLayoutManager chatLinearLayoutManager = manager;
                if (chatLinearLayoutManager != null) {
                    PowerList viewGroup = recyclerView;
                    int height = viewGroup.getHeight();
                    ChatLinearLayoutManager layoutManager = manager;
                    // Offset = list height - cell decorated bottom - bottom padding; for example,
                    // a height of 1000, a bottom of 900 and padding of 20 give 80, and a cell
                    // reaching below the padded edge gives a negative value.
                    chatLinearLayoutManager.adjustOffset(((height - (layoutManager != null ? layoutManager.getDecoratedBottom(child) : 0)) - viewGroup.getPaddingBottom()));
                }
            }
        }
        // Returning false leaves the event with the RecyclerView and its children.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView2, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
