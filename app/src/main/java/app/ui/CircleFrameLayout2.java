/*
 * A FrameLayout that clips itself and its children to the circle from CircleOutlineProvider2, so
 * avatar content inside it is drawn round.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CircleFrameLayout2 extends FrameLayout {
    public CircleFrameLayout2(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the attribute set is passed on unchanged.
        this(context, attributeSet, 4);
    }

    // bit 2 of the mask drops the attribute set
    public CircleFrameLayout2(Context context, AttributeSet attributeSet, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet, 0);

        setOutlineProvider(new CircleOutlineProvider2());
        setClipToOutline(true);
        setClipChildren(true);
    }

}
