/*
 * Callback whose onConverted does nothing, for callers that need a listener but no reaction.
 */
package app.ui;

public final class NoOpTranslucentCallback implements TranslucentCallback {
    @Override public void onConverted() {}
}
