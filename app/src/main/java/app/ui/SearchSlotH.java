package app.ui;

/**
 * Holds one static, process-wide index that starts at -1.
 */
public final class SearchSlotH {
    public static int currentIndex = -1;
}
