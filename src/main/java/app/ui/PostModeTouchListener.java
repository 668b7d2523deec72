/*
 * Relays each non-null touch event to the component's touchView, so that view sees gestures
 * reported through TouchEventListener3. Null events are dropped.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

public final class PostModeTouchListener implements TouchEventListener3 {
    public final PostModePhotosComponent component;

    public PostModeTouchListener(PostModePhotosComponent postModePhotosComponent) {
        this.component = postModePhotosComponent;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            this.component.touchView.onTouchEvent(motionEvent);
        }
    }
}
