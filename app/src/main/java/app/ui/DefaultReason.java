/*
 * Shared DefaultSheetState subtype with no state of its own; callers use the single INSTANCE.
 */
package app.ui;

public final class DefaultReason extends DefaultSheetState {
    public static final DefaultReason INSTANCE = new DefaultReason();
}
