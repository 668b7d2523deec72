/*
 * Returns the shared ZoomStates.defaultSource on every call instead of creating a source.
 */
package app.ui;

public final class DefaultProvider5 implements Provider3 {

    @Override
    public final AsyncSource2 get() {

        return ZoomStates.defaultSource;
    }
}
