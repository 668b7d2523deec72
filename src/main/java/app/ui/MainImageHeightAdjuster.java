/*
 * Runnable that enlarges a pin card's avatar when the gap between the primary text's top and the
 * root view's bottom is at most 2dp. It reads the views from the holder and returns quietly if any
 * of them is missing or the text is not visible. Otherwise it sets the avatar to a fixed 74dp
 * square and sets the avatar container's height to match. Throwables raised during the adjustment
 * are rethrown unless ExceptionFilter reports them as handled.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class MainImageHeightAdjuster implements Runnable {
    public final SubPinCardHolder viewHolder;

    public MainImageHeightAdjuster(SubPinCardHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PcsNativePinCardViewV2@1d5d.adjustMainImageHeightIfNeeded$1");
        try {
            adjustMainImageHeight();
        } catch (Throwable th) {
            // Handled throwables are swallowed, so the trace end below is still reached. Unhandled
            // ones leave the method before the trace end runs.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PcsNativePinCardViewV2@1d5d.adjustMainImageHeightIfNeeded$1");
    }

    public final void adjustMainImageHeight() {
        SubPinCardHolder holder = this.viewHolder;
        View view = holder.rootView;
        if (view == null) {
            return;
        }
        View primaryTextView = holder.primaryTextView;
        if (primaryTextView == null) {
            return;
        }
        AvatarView avatarView = holder.avatarView;
        if (avatarView == null) {
            return;
        }
        ViewGroup viewGroup = holder.avatarContainer;
        if (viewGroup == null) {
            return;
        }
        // 0 is View.VISIBLE; an invisible or gone text view skips the resize.
        if (primaryTextView.getVisibility() != 0) {
            return;
        }
        // Example: a text top of 100px and a root bottom of 98px give 2. On a 3x screen the 2dp
        // threshold is 6px, so the resize runs.
        int top = primaryTextView.getTop() - view.getBottom();
        // Enlarge the image when the text below it nearly touches the root view's bottom.
        if (top <= ((int) ResourceUtils.dpToPx(2))) {
            int height = (int) ResourceUtils.dpToPx(74.0f);
            int width = (int) ResourceUtils.dpToPx(74.0f);
            ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
            // Width and height are written only when the avatar already has layout params.
            if (layoutParams != null) {
                layoutParams.height = height;
                layoutParams.width = width;
                ViewUtils.applyLayoutParams(avatarView, layoutParams);
            }
            ViewGroup.LayoutParams containerParams = viewGroup.getLayoutParams();
            // The container gets the same height and an 8dp bottom margin, but only if its params
            // support margins; its width is left as it was.
            if (containerParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) containerParams;
                if (marginParams != null) {
                    marginParams.height = height;
                    marginParams.bottomMargin = (int) ResourceUtils.dpToPx(8.0F);
                    ViewUtils.applyMarginLayoutParams(marginParams, viewGroup);
                }
            }
        }
    }
}
