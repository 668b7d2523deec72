/*
 * One callback type combining the success and error hooks for annotation operations.
 */
package app.ui;

public interface AnnotationCallback extends AnnotationSuccessCallback, AnnotationErrorCallback {
}
