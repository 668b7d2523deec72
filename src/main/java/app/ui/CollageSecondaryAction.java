/*
 * Subclasses TimeRange14 without adding fields or methods.
 */
package app.ui;

public final class CollageSecondaryAction extends TimeRange14 {

}
