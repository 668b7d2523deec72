/*
 * Mutable rectangle given as four public int edges, all zero initially.
 */
package app.ui;

/**
 * 矩形区域
 */
public final class Bounds2 {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
