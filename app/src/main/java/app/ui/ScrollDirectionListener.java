/*
 * Tracks horizontal scrolling of a RecyclerView and calls onScrollIdle with the last direction
 * seen when a scroll of more than 8 pixels comes to rest. onScrolled records the direction and
 * adds up the distance. onScrollStateChanged compares the previous state with the new one to
 * decide when to fire and when to reset.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollDirectionListener extends RecyclerView.OnScrollListener {
    public int scrollState;
    public final Function1<String, Unit> onScrollIdle;
    public String direction;
    public int scrollDistance;

    public ScrollDirectionListener(Function1<? super String, Unit> onScrollIdle) {
        this.onScrollIdle = (Function1<String, Unit>) onScrollIdle;
        this.direction = "";
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a change from a non-idle state to idle can fire the callback; the distance
        // resets on every arrival at idle.
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: moves of -5 and -6 sum to 11, which is above 8, so the callback
                // receives show_left.
                if (scrollDistance > 8) {
                    onScrollIdle.invoke(direction);
                }
                scrollDistance = 0;
            }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollDistance = 0;
        }
        scrollState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the sign of the latest dx counts, and a dx of 0 reads as show_right.
        direction = dx < 0 ? "show_left" : "show_right";
        scrollDistance += Math.abs(dx);
    }
}
