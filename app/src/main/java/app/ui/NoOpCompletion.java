/*
 * Completion callback whose onComplete does nothing; SearchActionTask returns it.
 */
package app.ui;

public final class NoOpCompletion implements PreloadCallback19 {
    @Override
    public final void onComplete() {
    }
}
