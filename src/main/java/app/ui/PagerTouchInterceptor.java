/*
 * RecyclerView touch listener that decides whether to claim a vertical drag on the current course
 * video page. It finds the page's item view by looking up the pager's current item in the assem's
 * pageStates map, records the Y on press, and on each move compares the drag distance with the
 * system touch slop and with the hasPrevious and hasNext flags of the assem's view-model state.
 * Returning true claims the gesture; every other path returns false and leaves the event to the
 * RecyclerView.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerPagerAssem;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PagerTouchInterceptor extends EmptyRecyclerTouchListener {
    /**
     * Y of the last ACTION_DOWN; it changes only on down, so each move delta is measured from the
     * start of the gesture.
     */
    public float downY;
    public final VideoPager pager;
    /**
     * Scaled touch slop in pixels, read once from ViewConfiguration at construction.
     */
    public final int touchSlop;
    public final VideoPlayerPagerAssem assem;

    // Takes over vertical drags on the current page when there is no previous or next video to move to.
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent ev) {
        Map<Integer, CourseVideoViewHolder> states = assem.pageStates;
        Integer currentItem = pager.getCurrentItem();
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) ((LinkedHashMap)states).get(currentItem);
        View itemView;
        if (holder != null) {
            itemView = holder.itemView;
        } else {
            itemView = null;
        }

        // With no holder stored for the current item there is no view to test, so nothing is
        // intercepted.
        if (itemView == null) {
            return false;
        } else {
            intercept: {
                float y = itemView.getY();
                int action = ev.getAction();
                // Action 0 is ACTION_DOWN and 2 ACTION_MOVE; up, cancel and any other action
                // return false without changing downY.
                if (action != 0) {
                    if (action != 2) {
                        return false;
                    }

                    float deltaY = ev.getY() - downY;
                    // A downward drag past the slop while the page sits at y 0 and hasPrevious is
                    // false is claimed. Example: touchSlop 24, downY 300, move at 330 gives deltaY
                    // 30 > 24, so the gesture is intercepted.
                    if (y == 0.0F && deltaY > touchSlop && true ^ ((PcsCourseVideoPlayerState)assem.getVm126().getState()).hasPrevious) {
                        break intercept;
                    }

                    boolean atTop;
                    if (y == 0.0F) {
                        atTop = true;
                    } else {
                        atTop = false;
                    }

                    // Mirror case for an upward drag: a deltaY below -touchSlop, such as -30 with
                    // slop 24, is claimed when hasNext is false.
                    if (atTop && deltaY < (float) -touchSlop && true ^ ((PcsCourseVideoPlayerState)assem.getVm126().getState()).hasNext) {
                        break intercept;
                    }

                    return false;
                }

                downY = ev.getY();
                return false;
            }

            // Reached only through break intercept, that is, from one of the two boundary cases
            // above.
            return true;
        }
    }

    public PagerTouchInterceptor(RecyclerView recyclerView, VideoPlayerPagerAssem assem, VideoPager pager) {
        super();
        this.assem = assem;
        this.pager = pager;
        ViewConfiguration configuration = ViewConfiguration.get(recyclerView.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
    }
}
