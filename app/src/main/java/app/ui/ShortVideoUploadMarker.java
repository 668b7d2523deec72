/*
 * Declares an empty final class with no state and no methods.
 */
package app.ui;

public final class ShortVideoUploadMarker {
}
