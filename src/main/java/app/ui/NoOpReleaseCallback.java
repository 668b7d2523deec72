/*
 * Stoppable whose release does nothing, so calling it any number of times has no effect.
 */
package app.ui;

public final class NoOpReleaseCallback implements Stoppable {
    @Override
    public final void release() {
    }
}
