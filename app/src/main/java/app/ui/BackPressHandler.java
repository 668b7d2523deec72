package app.ui;

/**
 * Back-press callback, named onBackPress or onBackPressed by its implementers; each overrides the
 * one it answers, the other reports the press as not handled.
 */
public interface BackPressHandler {
    /**
     * Single-method callback invoked on a back press. It returns a boolean.
     */
    default boolean onBackPress() {
        return false;
    }

    /**
     * The result reports whether the back press was handled.
     */
    default boolean onBackPressed() {
        return false;
    }
}
