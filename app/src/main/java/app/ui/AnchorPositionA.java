/*
 * Lists eight anchor positions: four fixed corners plus start and end variants on the top and
 * bottom edges.
 */
package app.ui;

/**
 * 锚点位置
 */
public enum AnchorPositionA {
    /**
     * 左上角
     */
    TOP_LEFT,
    /**
     * 右上角
     */
    TOP_RIGHT,
    /**
     * 右下角
     */
    BOTTOM_RIGHT,
    /**
     * 左下角
     */
    BOTTOM_LEFT,
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END
}
