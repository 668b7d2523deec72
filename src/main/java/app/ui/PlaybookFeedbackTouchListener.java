package app.ui;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;

/**
 * Touch handling: prevents parent from intercepting when the input text content exceeds view height.
 */
public final class PlaybookFeedbackTouchListener implements View.OnTouchListener {

    public final PlaybookFeedbackDialog dialog;

    public PlaybookFeedbackTouchListener(PlaybookFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Always returns false, so the edit text still handles the touch itself.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        PlaybookFeedbackDialog dialog = this.dialog;

        // Without an input view no touch is handled.
        if (dialog.inputEditText == null) {
            return false;
        }

        // 1. Check if touched view is the input view
        // 2. If the input has more text than fits visible height:
        //    a. Request parent to not intercept touch events
        //    b. On ACTION_UP, allow parent interception again
        if (v.getId() == dialog.inputEditText.getId()) {
            int textLineHeight = 0;
            if (dialog.inputEditText != null) {
                Layout layout = dialog.inputEditText.getLayout();
                // Before the first layout there is no Layout, so text height counts as 0.
                textLineHeight = layout != null ? layout.getHeight() : 0;
            }

            int totalHeight = 0;
            if (dialog.inputEditText != null) {
                int height = dialog.inputEditText.getHeight();
                int paddingTop = dialog.inputEditText.getPaddingTop();
                // Height available to text inside the vertical padding.
                totalHeight = height - paddingTop - dialog.inputEditText.getPaddingBottom();
            }

            // Equal heights count as overflow. While the text fills the field, the parent may not
            // intercept, so the field can scroll.
            if (textLineHeight >= totalHeight) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Interception is allowed again on up.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return false;
    }
}
