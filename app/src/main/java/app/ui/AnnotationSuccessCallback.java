/*
 * Callback with one no-argument hook for a successful annotation operation.
 */
package app.ui;

public interface AnnotationSuccessCallback {
    void onSuccess();
}
