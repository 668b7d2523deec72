/*
 * Play listener that reacts only to progress: each onProgress posts a LivePhotoLoopTask for the
 * owner with the reported position, at zero delay through ThreadDispatchHelper.
 */
package app.ui;

public final class LivePhotoProgressListener2 implements PlayListener {
    public final LivePhotoPresenter2 owner;

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public LivePhotoProgressListener2(LivePhotoPresenter2 livePhotoPresenter2) {
        this.owner = livePhotoPresenter2;
    }

    @Override
    public final void onProgress(int i, long j) {
        ThreadDispatchHelper.postDelayed(0L, new LivePhotoLoopTask(this.owner, j));
    }
}
