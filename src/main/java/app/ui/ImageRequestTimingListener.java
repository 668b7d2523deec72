/*
 * Times one panel item's image load and records its outcome. onStart marks the item's id as
 * loading in the shared frequency-limit cache and stores the start time. onFailure and onSuccess
 * track type-1 items, then mark the id failed or loaded in the cache. Success also bumps load
 * counters, reports the elapsed time and releases the holder's position. onStart must run first,
 * or the stored start time of 0 makes the reported duration equal the time since boot.
 */
package app.ui;

import android.os.SystemClock;

public final class ImageRequestTimingListener extends BaseImageLoadListener {
    public long startTimeMs;
    public final BaseViewHolder8 viewHolder;
    public final int position;

    public ImageRequestTimingListener(BaseViewHolder8 viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onStart() {
        GiftPanelItem2 item = this.viewHolder.item;
        if (item != null) {
            FreqLimitCacheHolder.INSTANCE.markLoading(item.getId());
        }

        this.startTimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onFailure(String url, Exception error) {
        GiftPanelItem2 item = viewHolder.item;
        // Only items of type 1 are sent to the send tracker.
        boolean isGift = item != null && item.type == 1;
        long fallbackId = -1L;
        if (isGift) {
            long id = item != null ? item.getId() : -1L;
            String message;
            // An absent throwable or message becomes an empty string.
            if (error == null || (message = error.getMessage()) == null) {
                message = "";
            }

            GiftSendTracker.trackImageFailure(id, url, message);
        }

        // A failing cache update is swallowed, so the failure path never throws from here.
        try {
            FreqLimitCache cache = FreqLimitCacheHolder.INSTANCE;
            GiftPanelItem2 current = viewHolder.item;
            // Reads the holder's item again and uses -1 when it is gone.
            cache.markFailed(current != null ? current.getId() : fallbackId);
        } catch (Exception ignored) {
            // tracking failures are ignored
        }

    }

    @Override
    public final void onSuccess(int width, int height, String url) {
        GiftPanelItem2 item = viewHolder.item;
        boolean isGift = item != null && item.type == 1;
        long fallbackId = -1L;
        if (isGift) {
            GiftSendTracker.trackImageSuccess(item != null ? item.getId() : -1L, url);
        }

        // The first-screen counter grows only once the first-screen state is ready; the total
        // grows on every success.
        if (FirstScreenState.INSTANCE.ready) {
            ++ GiftPerfStats.firstScreenLoads;
        }

        ++ GiftPerfStats.totalLoads;
        // Elapsed monotonic time since onStart, unaffected by wall-clock changes.
        long duration = SystemClock.elapsedRealtime() - startTimeMs;
        GiftPanelItem2 current = viewHolder.item;
        GiftLoadTimer.trackLoadTime(duration, current != null ? current.getId() : -1L, url == null ? "" : url);

        try {
            FreqLimitCache cache = FreqLimitCacheHolder.INSTANCE;
            GiftPanelItem2 loaded = viewHolder.item;
            cache.markLoaded(loaded != null ? loaded.getId() : fallbackId);
        } catch (Exception ignored) {
            // tracking failures are ignored
        }

        // Runs after the cache is marked loaded, and only on success.
        viewHolder.markReleased(this.position);
    }
}
