/*
 * Feeds move events from the RecyclerView into the comment list's velocity tracker and never
 * intercepts the touch.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

public final class CommentVelocityTouchListener extends ItemTouchListener {

    public final CommentPowerListAssem commentList;

    public CommentVelocityTouchListener(CommentPowerListAssem commentList) {
        this.commentList = commentList;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        // 2 is MotionEvent.ACTION_MOVE
        if (event.getAction() == 2) {
            // The tracker is read on each event and may be null, in which case the movement is
            // dropped.
            VelocityTracker velocityTracker = this.commentList.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }
        }
        // Returning false leaves the gesture to the RecyclerView and its children.
        return false;
    }
}
