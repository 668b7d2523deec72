/*
 * Declares the calls CollageGestureController makes to show or clear cell highlights, run a
 * drag-to-swap, toggle interaction and show a rotation handle.
 */
package app.ui;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface CollageGestureCallback {
    void clearHighlight();

    void showHighlightRect(@NonNull RectF rectF, int index);

    void beginSwap(int index);

    void moveDragOverlay(float x, float y);

    void setInteractive(boolean enabled);

    /**
     * CollageGestureController passes the dragged cell's index first and the drop target's index
     * second.
     */
    void swapByIndex(int toIndex, int fromIndex);

    void endSwap();

    void showRotationHandle();
}
