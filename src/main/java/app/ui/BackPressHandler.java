package app.ui;

public interface BackPressHandler {
    /**
     * Single-method callback invoked on a back press. It returns a boolean.
     */
    boolean onBackPress();
}
