/*
 * Immutable holder pairing a view with its gesture frame and alignment. The frame is accepted as a
 * GestureFrameLayout but stored as a plain View.
 */
package app.ui;

import android.view.View;

public final class AnchoredSlotView implements MarkerInterfaceA {
    public final View view;
    public final View gestureFrame;
    public final Alignment2 alignment;

    public AnchoredSlotView(View view, GestureFrameLayout gestureFrame, Alignment2 alignment) {
        this.view = view;
        this.gestureFrame = gestureFrame;
        this.alignment = alignment;
    }
}
