/*
 * Stoppable implementation whose stop does nothing, for places that require a stop callback.
 */
package app.ui;

public final class EmptyCallbackB2 implements Stoppable {
    @Override
    public void stop() {}
}
