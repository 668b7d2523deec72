/*
 * PublishCallback that, on dispose, disposes the owning AutoMusicRecommender's current
 * subscription if it is still active; onReset does nothing.
 */
package app.ui;

public final class CapsuleTaskDisposer implements PublishCallback {
    public final AutoMusicRecommender owner;

    public CapsuleTaskDisposer(AutoMusicRecommender owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        Disposable4 disposable = this.owner.disposable;
        // A null or already disposed subscription means there is nothing to do.
        boolean alreadyDisposed = disposable == null || disposable.isDisposed();
        if (!alreadyDisposed) {
            disposable = this.owner.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public final void onReset() {
    }
}
