package app.ui;

import com.facebook.yoga.YogaNode;

public final class MeasureFunctionImpl implements MeasureFunction {

    /**
     * Delegates measuring to the view manager attached to the node.
     */
    @Override
    public final long measure(YogaNode node, float width, LayoutValueType widthMode, float height, LayoutValueType heightMode) {
        // The node's data must be a MynaView. Other data throws ClassCastException, and null data
        // throws NullPointerException.
        return ((MynaView<?>) node.getData()).measure(width, widthMode, height, heightMode);
    }
}
