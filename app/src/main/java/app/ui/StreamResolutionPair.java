/*
 * Holds two Bounds2 rectangles, primary and secondary, both null until assigned.
 */
package app.ui;

/**
 * 一对区域参数
 */
public final class StreamResolutionPair {

    public Bounds2 primary;
    public Bounds2 secondary;
}
