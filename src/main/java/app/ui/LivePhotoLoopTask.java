/*
 * Task run from playback progress. While the owner's current image previews as LIVE_PHOTO, it
 * replaces any runnable already posted on the scene view with a new DispatchRunnable due in 500 ms
 * and marks the owner as having one pending.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

import lambdas.DispatchRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LivePhotoLoopTask extends LambdaBase implements Function0 {
    public final LivePhotoPresenter2 owner;
    /**
     * Progress value from the listener, of which only the sign is checked: -1, for example, skips
     * everything. The post delay is always the fixed 500 ms.
     */
    public final long delay;

    public LivePhotoLoopTask(LivePhotoPresenter2 livePhotoPresenter2, long j) {
        super(0);
        this.owner = livePhotoPresenter2;
        this.delay = j;
    }

    @Override
    public final Object invoke() {
        LivePhotoPresenter2 livePhotoPresenter2 = this.owner;
        if (livePhotoPresenter2.getPreviewMode(livePhotoPresenter2.getImages(), this.owner.currentIndex) == LivePhotoPreviewMode.LIVE_PHOTO && this.delay >= 0) {
            LivePhotoPresenter2 livePhotoPresenter22 = this.owner;
            // Reschedule the pending runnable only once per playback.
            if (!livePhotoPresenter22.hasPending) {
                // Removing the old runnable first keeps at most one such runnable queued on the
                // view.
                Runnable runnable = livePhotoPresenter22.pendingRunnable;
                if (runnable != null) {
                    HandlerHook.viewRemoveCallbacks(livePhotoPresenter22.scene.mView, runnable);
                }
                livePhotoPresenter22.pendingRunnable = new DispatchRunnable(livePhotoPresenter22, 58);
                HandlerHook.viewPostDelay(livePhotoPresenter22.scene.mView, livePhotoPresenter22.pendingRunnable, 500L);
                livePhotoPresenter22.hasPending = true;
            }
        }
        return Unit.INSTANCE;
    }
}
