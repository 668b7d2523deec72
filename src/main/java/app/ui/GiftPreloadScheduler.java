/*
 * Schedules at most two preload rounds per instance, posting each to the main thread, and only
 * while the preview preload setting is on.
 */
package app.ui;

import app.runnable.PreloadRunnable;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractivePreviewPreloadSettings;

import java.util.List;

public final class GiftPreloadScheduler {
    public boolean preloadStarted;
    public boolean secondPreloadStarted;

    public final void schedulePreload(int i, List<? extends GiftPage> list) {
        PreloadRange preloadRange;
        if (LiveGiftInteractivePreviewPreloadSettings.INSTANCE.getEnabled()) {
            // When i is 17, the first call preloads from 0 and blocks any second round; if another
            // value started first, a later 17 adds one round from 8.
            if (i == 17) {
                if (!this.preloadStarted) {
                    this.preloadStarted = true;
                    this.secondPreloadStarted = true;
                    preloadRange = new PreloadRange(0, -1);
                } else if (!this.secondPreloadStarted) {
                    this.secondPreloadStarted = true;
                    preloadRange = new PreloadRange(8, -1);
                } else {
                    return;
                }
            } else if (!this.preloadStarted) {
                this.preloadStarted = true;
                // Any other value preloads 0 to 8 on the first call only; later calls return.
                preloadRange = new PreloadRange(0, 8);
            } else {
                return;
            }
            MainThreadHandler.post(new PreloadRunnable(this, list, preloadRange, 0));
        }
    }
}
