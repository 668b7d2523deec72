package app.ui;

/**
 * Process-wide mutable static index, initialised to -1 before any assignment.
 */
public final class SearchSlotI {
    public static int currentIndex = -1;
}
