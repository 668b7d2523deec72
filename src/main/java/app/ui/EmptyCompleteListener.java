/*
 * Completion listener whose onComplete does nothing, for callers that require a listener.
 */
package app.ui;

public final class EmptyCompleteListener implements CompleteListener {
    @Override
    public final void onComplete() {}
}
