/*
 * Subclasses TimeRange14 with two empty constructors; the int argument is ignored.
 */
package app.ui;

public final class CollageDefaultAction extends TimeRange14 {

    public CollageDefaultAction() {
    }

    public CollageDefaultAction(int i) {
    }
}
