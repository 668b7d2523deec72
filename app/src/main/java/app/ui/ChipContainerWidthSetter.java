/*
 * Sets the chip container's layout width from the first offset value each time the offset changes,
 * and applies the updated layout params to the container.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ChipContainerWidthSetter implements OffsetListener3 {
    public final FrameLayout container;

    public ChipContainerWidthSetter(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override // X.OffsetListener3
    public final void onOffsetChanged(float f, float f2) {
        FrameLayout frameLayout = this.container;
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // The cast truncates toward zero, so an offset of 120.9 gives width 120; the second value
        // f2 is ignored.
        layoutParams.width = (int) f;
        ViewUtils5.applyLayoutParams(frameLayout, layoutParams);
    }
}
