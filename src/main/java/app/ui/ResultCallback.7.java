package app.ui;

/**
 * Implemented by ResultPageCallback; onSuccess carries no data from the page.
 */
public interface ResultCallback {
    void onCancel();

    void onSuccess();
}
