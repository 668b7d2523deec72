/*
 * Fixed LayoutSpec answers: onLayout does nothing, and of the five booleans only isDismissible
 * returns true.
 */
package app.sizeguide;

import app.ui.DimensionUtils;

/**
 * Layout defaults spec
 */
public final class LayoutDefaults implements LayoutSpec {
    @Override
    public void onLayout() {
    }

    @Override
    public boolean isActivated() {
        return false;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public float getAspectRatio() {
        // Same call as DefaultSizeGuideStyle.getScale, made again on each read.
        return DimensionUtils.dpToFloat(2);
    }
}
