/*
 * Gesture listener that, on a single tap landing on a RecyclerView item, turns off the scene's tap
 * dismissal and asks it to resync; taps on empty space change nothing.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene;

public final class GestureListener2 extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final EPAICreateSelectMaterialScene scene;

    public GestureListener2(RecyclerView rv, EPAICreateSelectMaterialScene scene) {
        this.recyclerView = rv;
        this.scene = scene;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        View child = this.recyclerView.findChildViewUnder(event.getX(), event.getY());
        // findChildViewUnder returns null when no item lies under the point, so only taps on an
        // item count.
        if (child != null) {
            this.scene.tapDismissActive = false;
            this.scene.syncTapDismissState();
        }
        // Returns false so the detector reports the tap as unhandled and never claims it.
        return false;
    }
}
