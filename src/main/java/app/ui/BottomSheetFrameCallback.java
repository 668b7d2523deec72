/*
 * Responds to bottom sheet state and slide events for one BottomSheetFrame: it hides the frame
 * when collapsed, shows it otherwise, and fades it while sliding. State changes reset and record
 * the frame's fields, and onSlide then uses them to choose a fade curve.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetFrameCallback extends PoiSheetBottomCallbackBase {
    public final BottomSheetFrame sheet;

    public BottomSheetFrameCallback(BottomSheetFrame bottomSheetFrame) {
        super();
        this.sheet = bottomSheetFrame;
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        // Collapsed hides the frame entirely. Expanded and any other non-drag state make it
        // visible, and sheet.state records only collapsed and expanded.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            sheet.state = BottomSheetBehavior.STATE_COLLAPSED;
            final View view2 = this.sheet;
            ViewVisibilityUtils.setVisibility(view2, View.GONE);
        } else if (newState != BottomSheetBehavior.STATE_DRAGGING) {
            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                final View view3 = this.sheet;
                ViewVisibilityUtils.setVisibility(view3, View.VISIBLE);
            } else {
                this.sheet.state = BottomSheetBehavior.STATE_EXPANDED;
                final View view4 = this.sheet;
                ViewVisibilityUtils.setVisibility(view4, View.VISIBLE);
            }
        } else {
            // A new drag clears the captured offsets, so onSlide works out the direction again.
            final View view5 = this.sheet;
            ViewVisibilityUtils.setVisibility(view5, View.VISIBLE);
            sheet.firstAlpha = -1;
            sheet.secondAlpha = -1;
        }
    }

    @Override
    public final void onSlide(View view, float amount) {
        // Without halfInitial the alpha simply follows the slide offset.
        if (!sheet.halfInitial) {
            final View view2 = this.sheet;
            ViewAttachTracker.track(view2);
            view2.setAlpha(amount);
            return;
        }
        if (amount < 0.01) {
            return;
        }
        // The first two offsets of a drag tell its direction; the alpha is then scaled against the first one.
        if (sheet.firstAlpha == -1) {
            sheet.firstAlpha = amount;
            return;
        }
        if (sheet.secondAlpha == -1) {
            sheet.secondAlpha = amount;
            return;
        }
        float newAlpha;
        // Falling offsets fade toward 0 as amount/first: first 0.5 and amount 0.25 give 0.5.
        // Rising offsets map first to 0 and 1 to 1 through (amount - first)/(1 - first): first 0.5
        // and amount 0.75 give 0.5.
        if (sheet.firstAlpha > sheet.secondAlpha) {
            // No fade is applied on a falling drag until a collapse or expand has been recorded.
            if (sheet.state == null) {
                return;
            } else {
                newAlpha = amount * (1 / sheet.firstAlpha);
            }
        } else {
            newAlpha = (sheet.firstAlpha / (sheet.firstAlpha - 1)) + ((1 / (1 - sheet.firstAlpha)) * amount);
        }
        ViewAttachTracker.track(sheet);
        sheet.setAlpha(newAlpha);
    }
}
