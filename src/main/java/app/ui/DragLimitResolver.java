package app.ui;

public final class DragLimitResolver {
    /**
     * Fullscreen gives 0. A setting of 0 becomes 50. Otherwise the setting itself is returned.
     */
    public static int resolveDragLimit(boolean isFullscreen) {
        if (isFullscreen) {
            return 0;
        }
        Integer integer = PreregisterStateHolder.DRAG_LIMIT_SETTING.getValue();
        if (integer != null && integer.intValue() == 0) {
            return 50;
        }
        return integer;
    }
}
