/*
 * Exception that carries the fixed message that a cloud draft item was not found.
 */
package app.ui;

public final class CloudDraftNotFoundException extends DescriptiveException {
    public static final int $stable = 8;

    public CloudDraftNotFoundException() {
        super("Cloud draft item not found");
    }
}
