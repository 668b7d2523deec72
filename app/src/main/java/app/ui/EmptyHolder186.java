package app.ui;

/**
 * static empty struct
 */
public final class EmptyHolder186 {
    /**
     * Shared instance of a class with no fields.
     */
    public static final EmptyHolder186 INSTANCE = new EmptyHolder186();
}
