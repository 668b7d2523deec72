/*
 * Contract for objects that draw decorations onto a canvas over a given rectangle.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public interface OverlayPainter {
    void drawOverlay(@NonNull Canvas canvas, @NonNull Rect rect);
}
