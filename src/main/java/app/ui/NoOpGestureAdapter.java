/*
 * Gives empty rotation begin and end callbacks, so subclasses override only what they use.
 */
package app.ui;

public class NoOpGestureAdapter implements RotationListener {

    @Override
    public void onRotationEnd(RotationGestureDetector detector) {
    }

    @Override
    public void onRotationBegin(RotationGestureDetector detector) {
    }
}
