/*
 * RecyclerView scroll listener that sets isDragging on the assem's getKeyframeVM() object when a
 * drag starts. It clears the flag at idle, but only after a drag recorded in scrolling.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.tako.detail.keyframe.ui.TakoDetailKeyFrameBottomAssemAssem;

public final class KeyframeScrollListener extends ScrollListenerBase {
    public boolean scrolling;
    public final TakoDetailKeyFrameBottomAssemAssem assem;

    public KeyframeScrollListener(TakoDetailKeyFrameBottomAssemAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        // A SETTLING state changes nothing. For example, the sequence DRAGGING, SETTLING, IDLE
        // keeps isDragging true through the fling and clears it at IDLE.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrolling = true;
                assem.getKeyframeVM().isDragging = true;
            }
        } else if (scrolling) {
            assem.getKeyframeVM().isDragging = false;
            scrolling = false;
        }
    }
}
