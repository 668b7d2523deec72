/*
 * Computes how far to scroll so the target view lands near the horizontal center, given the target
 * recorded by onTargetChanged. When CobaltSetting.enabled is on, it compares the anchor's
 * on-screen center with half the real display width. Otherwise it compares the centers of the view
 * and viewport ranges passed in. Both paths shift the result by half the thumb/corner size
 * difference unless the anchor is exactly thumbSize wide.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public final class AnchorCenteringPositioner extends CommentBaseView {
    /**
     * Set only by onTargetChanged; while null, the CobaltSetting path returns 0 and the other path
     * always applies the size correction.
     */
    public View anchorView;

    public AnchorCenteringPositioner(Context context) {
        super(context);
    }

    /**
     * Offset that moves the target toward the horizontal center, adjusted when the
     * anchor is not at full thumb width.
     */
    @Override
    public final int calculateScrollOffset(int viewStart, int viewEnd, int viewportStart, int viewportEnd,
            int containerWidth) {
        if ((Boolean) CobaltSetting.enabled.getValue()) {
            int[] location = new int[2];
            View anchor = this.anchorView;
            if (anchor != null) {
                anchor.getLocationOnScreen(location);
                // getLocationOnScreen fills location[0] with the anchor's left edge in screen
                // pixels; adding half its width gives its center.
                int anchorCenterX = location[0] + anchor.getWidth() / 2;
                WindowManager wm = (WindowManager) ViewUtils2.getSystemService(anchor.getContext(), "window");
                DisplayMetrics metrics = new DisplayMetrics();
                TextUtils6.getDefaultDisplay(wm, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlYpjLkiZADsP2qbi+VcOnfUJen2ygPOFHLzFN21CxwuDNlzwmU3yt", null)).getRealMetrics(metrics);

                int screenCenterX = metrics.widthPixels / 2;
                // Worked example: on a 1080-pixel-wide display with the anchor centered at x=300,
                // result = 540 - 300 = 240.
                int correction = anchor.getWidth() != RoundedCornerConst.thumbSize ?
                        (RoundedCornerConst.thumbSize - RoundedCornerConst.cornerSize) / 2 : 0;
                int result = screenCenterX - anchorCenterX;
                // A negative result means the anchor sits right of screen center; the correction
                // is added here and subtracted otherwise, so it always works against the sign of
                // the result.
                if (result < 0) {
                    return result + correction;
                }
                return result - correction;
            }
            return 0;
        }
        int correction = 0;
        View anchor = this.anchorView;
        // The flag is set only for a non-null anchor exactly thumbSize wide, which zeroes the
        // offset below; a null anchor keeps the correction.
        if (anchor != null && anchor.getWidth() == RoundedCornerConst.thumbSize) {
            correction = 1;
        }
        // Centers are computed as start plus half the span, e.g. viewport 0..1000 gives 500 and
        // view 700..900 gives 800, so the raw offset is -300.
        int viewportCenterX = (viewportEnd - viewportStart) / 2 + viewportStart;
        int viewCenterX = (viewEnd - viewStart) / 2 + viewStart;
        int offset = correction != 0 ? 0 : (RoundedCornerConst.thumbSize - RoundedCornerConst.cornerSize) / 2;
        // A view right of the viewport center yields a negative offset, so the correction is
        // added; otherwise it is subtracted.
        if (viewCenterX > viewportCenterX) {
            return (viewportCenterX - viewCenterX) + offset;
        }
        return (viewportCenterX - viewCenterX) - offset;
    }

    @Override
    public final float getHorizontalRatio(DisplayMetrics displayMetrics) {
        // The horizontal ratio is fixed at one half, whatever the display metrics are.
        return 0.5f;
    }

    @Override
    public final int onTargetChanged(int state, View target) {
        this.anchorView = target;
        return super.onTargetChanged(state, target);
    }
}
