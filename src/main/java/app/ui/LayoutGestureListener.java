/*
 * Adapts gesture events from one grid cell to the grid's shared LayoutGestureCallback, tagging
 * each event with the cell's position. The callback is read from gridView.autoGridListener on
 * every event, so setting or clearing it on the grid takes effect at once. When no callback is
 * set, events are dropped, and the methods that return a boolean report false, meaning the event
 * was not handled.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public final class LayoutGestureListener implements GestureInterceptor2 {
    public final ZoomableLayoutView cellView;
    public final CameraLayoutGridView gridView;

    public LayoutGestureListener(CameraLayoutGridView belonging, ZoomableLayoutView cellView) {
        this.gridView = belonging;
        this.cellView = cellView;
    }

    @Override
    public final void onScaleBegin() {
        LayoutGestureCallback autoGridListener = this.gridView.autoGridListener;
        if (autoGridListener != null) {
            autoGridListener.onScaleStart(this.cellView.getPosition());
        }
    }

    @Override
    public final boolean onScaleIntercepted(ScaleGestureDetector detector) {
        LayoutGestureCallback autoGridListener = this.gridView.autoGridListener;
        if (autoGridListener != null) {
            // The callback's answer is returned as is; without a callback the scale is not
            // intercepted.
            return autoGridListener.onScaleIntercepted(this.cellView.getPosition(), detector);
        }
        return false;
    }

    @Override
    public final void onScaleFinished() {
        LayoutGestureCallback autoGridListener = this.gridView.autoGridListener;
        if (autoGridListener != null) {
            autoGridListener.onScaleEnd(this.cellView.getPosition());
        }
    }

    @Override
    public final boolean onCellTapped() {
        LayoutGestureCallback autoGridListener = this.gridView.autoGridListener;
        // Returns true whenever a callback exists, because the callback's onCellTapped returns
        // nothing that could be passed on.
        if (autoGridListener != null) {
            autoGridListener.onCellTapped(this.cellView.getPosition());
            return true;
        }
        return false;
    }

    @Override
    public final boolean onCellLongPressed() {
        LayoutGestureCallback autoGridListener = this.gridView.autoGridListener;
        if (autoGridListener != null) {
            // The cell view itself is passed along with its position, and the callback's result is
            // what gets returned.
            ZoomableLayoutView cell = this.cellView;
            return autoGridListener.onCellLongPressed(cell, cell.getPosition());
        }
        return false;
    }
}
