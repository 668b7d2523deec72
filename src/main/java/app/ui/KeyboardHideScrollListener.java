/*
 * Scroll handler for the main prompt page that may hide the soft keyboard and otherwise returns
 * the base class's onScroll result.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.feed.prompt.panel.PromptMainPageFragmentV2;

public final class KeyboardHideScrollListener extends BaseNoticeFragment3 {
    public float lastY;
    public boolean keyboardHidden;
    public final PromptMainPageFragmentV2 fragment;

    public KeyboardHideScrollListener(PromptMainPageFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        // A null start event returns false without calling the base class.
        if (event1 == null) return false;

        // Hide the keyboard once per gesture after an upward drag of at least 2dp
        if (event1.getY() == this.lastY) {
            if (this.lastY - event2.getY() >= DimensionUtils2.toPx(DpConverter2.dp(2)) && !this.keyboardHidden) {
                KeyboardUtils.hideSoftInput(fragment.hideKeyboard());
                this.keyboardHidden = true;
            }
        } else {
            // A new start y marks a new gesture, so it is stored and hiding is allowed again; no
            // hide check runs on this first scroll.
            this.lastY = event1.getY();
            this.keyboardHidden = false;
        }
        return super.onScroll(event1, event2, distanceX, distanceY);
    }
}
