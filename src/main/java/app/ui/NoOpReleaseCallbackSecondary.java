/*
 * Stoppable whose release does nothing, so repeated calls have no effect.
 */
package app.ui;

public final class NoOpReleaseCallbackSecondary implements Stoppable {
    @Override
    public final void release() {
    }
}
