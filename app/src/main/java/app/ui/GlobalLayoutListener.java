/*
 * Shrinks a poll option's description text to 14 dip when it wraps to exactly two lines, checking
 * after a layout pass and then unregistering itself.
 */
package app.ui;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PollOptionViewHolder holder;

    public GlobalLayoutListener(PollOptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        // Any other line count, such as one or three lines, leaves the text size as it was.
        if (this.holder.descriptionView.getLineCount() == 2) {
            this.holder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
        // The listener removes itself on every call, so each registration checks only once.
        ViewUtils.removeGlobalLayoutListener(this.holder.descriptionView.getViewTreeObserver(), this);
    }
}
