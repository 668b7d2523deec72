/*
 * A FrameLayout that holds the drag state its BottomSheetFrameCallback reads and writes; it
 * creates that callback once and hands it to callers.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class BottomSheetFrame extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public boolean halfInitial;
    /**
     * -1 marks an offset not yet captured; the callback resets both to -1 when a drag starts.
     */
    public float firstAlpha = -1;
    public float secondAlpha = -1;
    public final BottomSheetFrameCallback bottomSheetCallback = new BottomSheetFrameCallback(this);
    /**
     * Null until the callback first sees a collapsed or expanded state.
     */
    public Integer state;

    public BottomSheetFrame(Context context) {
        super(context, null);
    }

    public final PoiSheetBottomCallbackBase getBottomSheetCallback() {
        return this.bottomSheetCallback;
    }

    public final void setHalfInitial(boolean z) {
        this.halfInitial = z;
    }
}
