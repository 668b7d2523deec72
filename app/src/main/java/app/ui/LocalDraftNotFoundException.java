/*
 * Signals, with a fixed message, that a requested local draft item was not found.
 */
package app.ui;

public final class LocalDraftNotFoundException extends DescriptiveException {
    public static final int $stable = 8;

    public LocalDraftNotFoundException() {
        super("Local draft item not found");
    }
}
