package app.ui;

/** Unary-boolean consumer functional interface. */
public interface BooleanCallback {
    /**
     * Called with a single boolean, and this is the interface's only method.
     */
    void onToggle(boolean value);
}
