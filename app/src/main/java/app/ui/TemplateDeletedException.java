/*
 * Signals, with a fixed message, that a template has been deleted.
 */
package app.ui;

public final class TemplateDeletedException extends DescriptiveException {
    public static final int $stable = 8;

    public TemplateDeletedException() {
        super("Template deleted");
    }
}
