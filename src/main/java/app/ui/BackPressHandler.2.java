package app.ui;

public interface BackPressHandler {
    /**
     * The result reports whether the back press was handled.
     */
    boolean onBackPressed();
}
