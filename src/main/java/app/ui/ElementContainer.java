/*
 * Declares what a container exposes: content width and height, child drawing, its layer, holding
 * view, a snapshot and adding views.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

public interface ElementContainer {
    Object getContentWidth();

    Object getContentHeight();

    boolean drawChild(Canvas canvas, View view);

    BorderStyle3 getLayer();

    MynaView<?> getElementHolder();

    Object getSnapshot();

    void addView(View view);
}
