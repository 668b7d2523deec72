/*
 * On a touch-down, checks whether the raw screen point falls inside the preview layout. If it
 * does, it hides the slide guide and posts a follow-up runnable to the scene host.
 */
package app.ui;

import Y.ARunnableS74S0200000_8;

import android.view.MotionEvent;
import android.view.View;

public final class PreviewTapListener implements OnDownListener {
    public final SlideAdjustGuide sheet;

    public PreviewTapListener(SlideAdjustGuide slideAdjustGuide) {
        this.sheet = slideAdjustGuide;
    }

    @Override
    public final void onDown(MotionEvent motionEvent) {
        View previewLayout = this.sheet.previewHost.getPreviewLayout();
        // Without a preview layout the touch is ignored.
        if (previewLayout != null) {
            int[] iArr = new int[2];
            // Screen coordinates are needed because getRawX and getRawY are measured on the
            // screen, not relative to the view.
            previewLayout.getLocationOnScreen(iArr);
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            int i = iArr[0];
            int i2 = iArr[1];
            int measuredWidth = previewLayout.getMeasuredWidth() + i;
            int measuredHeight = iArr[1] + previewLayout.getMeasuredHeight();
            // Bounds are inclusive on every side; for example, a layout at (0, 300) sized 1080x600
            // accepts rawY from 300 through 900.
            if (i2 <= rawY && rawY <= measuredHeight && i <= rawX && rawX <= measuredWidth) {
                this.sheet.hideSlideGuide(true);
                // The follow-up runs later through the scene host, not inside this touch callback.
                HandlerUtils.post(this.sheet.sceneHost, new ARunnableS74S0200000_8(this.sheet, this, 29));
            }
        }
    }
}
