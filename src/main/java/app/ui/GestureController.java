/*
 * Holds the gesture listener that the scale, rotation and pan adapters read each time an event
 * arrives, so the listener can be set or swapped after construction. Also sets the shared gesture
 * slop to 2 dp converted to pixels.
 */
package app.ui;

import android.content.Context;
import android.view.ScaleGestureDetector;

import gesture.GestureEvent;

public final class GestureController implements StickerPanelState3 {

    /**
     * May be null; each adapter then skips the call.
     */
    public EffectParams.OnGestureListener listener;

    public GestureController(Context context) {
        // The detectors are created but not kept.
        new ScaleGestureDetector(context, new ScaleGestureAdapter(this));
        new RotationGestureDetector(context, new ScaleDispatchAdapter(this));
        new GestureEvent(context, new RotationGestureAdapter(this));
        DimensionUtils2.setGestureSlop(DpConverter2.dpToPx(2));
    }

}
