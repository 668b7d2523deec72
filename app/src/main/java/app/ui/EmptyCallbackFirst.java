/*
 * Callback10 whose onComplete does nothing, usable wherever a no-op completion is required.
 */
package app.ui;

public final class EmptyCallbackFirst implements Callback10 {
    @Override
    public final void onComplete() {
    }
}
