/*
 * Keeps one Disposable8 and disposes it on request, skipping the call when it is missing or
 * already disposed.
 */
package app.ui;

public final class DisposableHolder2 {
    public Disposable8 disposable;
    public TimerProgressCallback progressCallback;

    public final void dispose() {
        Disposable8 disposable = this.disposable;
        // Returns early when nothing is held or it is already disposed, so dispose runs at most
        // once per held object.
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        Disposable8 disposable1 = this.disposable;
        if (disposable1 != null) {
            disposable1.dispose();
        }
    }
}
