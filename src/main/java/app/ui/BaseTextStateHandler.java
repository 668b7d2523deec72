/*
 * Abstract handler with no owner registry that reports enablement and resets.
 */
package app.ui;

public abstract class BaseTextStateHandler extends BaseTextHandler {
    public abstract boolean isEnabled();

    public abstract void reset();

    protected BaseTextStateHandler() {
        // Passing null leaves owner null for every subclass.
        super(null);
    }
}
