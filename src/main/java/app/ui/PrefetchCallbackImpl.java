/*
 * Fetch callback that marks its download tracker completed and notifies the stored listener with
 * the effect. Success and failure are handled identically, so the tracker cannot tell them apart
 * through this callback.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class PrefetchCallbackImpl implements FetchResultCallback {
    public final DownloadTracker owner;
    public final Effect effect;
    public final EffectDownloadListener8 listener;

    public PrefetchCallbackImpl(DownloadTracker tracker, EffectDownloadListener8 effectDownloadListener8, Effect effect) {
        this.owner = tracker;
        this.effect = effect;
        this.listener = effectDownloadListener8;
    }

    @Override
    public final void onResult(DataSource16<ImageResult2<CloseableImage>> dataSource) {
        DownloadTracker tracker = this.owner;
        // completed is set first, so it is already true when notifyListener runs.
        tracker.completed = true;
        tracker.notifyListener(this.effect, this.listener);
    }

    @Override
    public final void onFailure() {
        DownloadTracker tracker = this.owner;
        tracker.completed = true;
        tracker.notifyListener(this.effect, this.listener);
    }
}
