/*
 * Gesture listener that posts the raw coordinates of each confirmed single tap, as an (x, y) Float
 * pair, to the swipeOffset of the post-mode view model.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2;

import kotlin.Pair;

public final class PostModeTapListener extends GestureDetector.SimpleOnGestureListener {

    public final PostModeCommentListFragmentV2 fragment;

    public PostModeTapListener(PostModeCommentListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Raw coordinates are measured on the screen, not relative to the view that was tapped.
        this.fragment.getPostModeViewModel().swipeOffset
                .postValue(new Pair(Float.valueOf(e.getRawX()), Float.valueOf(e.getRawY())));
        return false;
    }
}
