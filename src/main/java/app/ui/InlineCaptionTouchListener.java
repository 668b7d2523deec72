/*
 * Tracks whether a finger is down on the caption list by setting the fragment's isTouching flag
 * from intercepted touch events. It never intercepts those events itself.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment;

public final class InlineCaptionTouchListener implements RecyclerTouchListener {
    public final InlineCaptionFragment fragment;

    public InlineCaptionTouchListener(InlineCaptionFragment inlineCaptionFragment) {
        this.fragment = inlineCaptionFragment;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Every branch returns false, so the list still handles all touch events normally.
     */
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // ACTION_UP or ACTION_CANCEL ends the touch, any other action marks it as ongoing
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            this.fragment.isTouching = false;
            return false;
        }
        InlineCaptionFragment inlineCaptionFragment = this.fragment;
        // Once the flag is set, later events in the same gesture leave it unchanged until an up or
        // cancel arrives.
        if (inlineCaptionFragment.isTouching) {
            return false;
        }
        inlineCaptionFragment.isTouching = true;
        return false;
    }
}
