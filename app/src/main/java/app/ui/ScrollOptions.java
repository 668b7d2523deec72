/*
 * Mutable scroll settings with public fields that default to false or null; KeyboardScrollTask
 * reads useAnimation.
 */
package app.ui;

/**
 * Options for scrolling behavior.
 */
public final class ScrollOptions {

    public boolean keepPosition;

    public boolean largeDistance = false;

    public Integer targetOffset = null;

    /**
     * 是否启用较慢的平滑滚动速度
     */
    public boolean useAnimation = false;

    public ScrollOptions() {
    }
}
