/*
 * A source that can be drawn into a board snapshot: its view, its placement rectangle and its
 * corner radius in pixels.
 */
package app.ui;

import android.view.ViewGroup;

public interface BoardCaptureTarget {
    ViewGroup getCaptureView();

    BoardItemLayoutData getPositionAndDimensions();

    float getRadiusPx();
}
