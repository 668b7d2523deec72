/*
 * Marker type with no methods; CaptureHolder implements it to wrap a capture.
 */
package app.ui;

public interface CaptureHandle {
}
