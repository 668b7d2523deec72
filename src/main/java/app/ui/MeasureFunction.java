package app.ui;

import com.facebook.yoga.YogaNode;

/**
 * MeasureFunctionImpl implements this by handing the call to the node's MynaView.
 */
public interface MeasureFunction {

    /**
     * Measures the given node under the given width and height constraints.
     */
    long measure(
            YogaNode node,
            float width,
            LayoutValueType widthMode,
            float height,
            LayoutValueType heightMode);
}
