/*
 * Runnable posted when a feed item is selected. On ContainerIdResolver's main handler it cancels
 * pending pre-warm runs and posts fresh delayed ones. The normal pre-warm runnable waits
 * preWarmDelay. The forced one is posted only when a force delay is configured and the selected
 * item carries a raw ad. It also records in shared static fields that a view holder was selected
 * and whether that item is an ad.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmExperiment;
import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmV2Experiment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class LandPagePreWarmRunnable implements Runnable {
    public final Aweme aweme;

    public LandPagePreWarmRunnable(PreWarmSparkListener preWarmSparkListener, Aweme aweme) {
        this.aweme = aweme;
    }

    // Reschedules the pre-warm runnables for the newly selected item.
    public final void preWarmLandPage() {
        ContainerIdResolver containerIdResolver = ContainerIdResolver.INSTANCE;
        containerIdResolver.getClass();
        // With pre-warm disabled, nothing is cancelled or posted and the selection flags keep
        // their old values.
        if (!ContainerIdResolver.isPreWarmEnabled()) {
            return;
        }
        Handler handler = ContainerIdResolver.mainHandler;
        // Removing before posting makes fast successive selections restart the delay instead of
        // stacking posts.
        handler.removeCallbacks(ContainerIdResolver.preWarmRunnable);
        // The forced runnable is cancelled only when a force delay is configured; otherwise it is
        // left untouched.
        if (LandPageWarmExperiment.getForcePreWarmDelay() > 0) {
            handler.removeCallbacks(ContainerIdResolver.forcePreWarmRunnable);
        }
        ContainerIdResolver.viewHolderSelected = true;
        boolean isAd = false;
        // An item counts as an ad when AdUtils finds a raw ad on it.
        if (AdUtils.getRawAd(this.aweme) != null) {
            isAd = true;
        }
        ContainerIdResolver.selectedIsAd = isAd;
        long longValue = ((Number) LandPageWarmV2Experiment.preWarmDelay.getValue()).longValue();
        ViewUtils2.postDelayed(longValue, handler, ContainerIdResolver.preWarmRunnable);
        // Example: with a force delay of 3000 and an ad item, the forced run is posted with that
        // delay; a non-ad item or a delay of 0 posts none.
        if (LandPageWarmExperiment.getForcePreWarmDelay() > 0 && ContainerIdResolver.selectedIsAd) {
            ViewUtils2.postDelayed(LandPageWarmExperiment.getForcePreWarmDelay(), handler, ContainerIdResolver.forcePreWarmRunnable);
        }
    }

    @Override
    public final void run() {
        TraceSection.beginSection("LandPagePreWarmHandler@d096.iadCommonModule$2$1$onViewHolderSelected$1");
        try {
            preWarmLandPage();
            TraceSection.endSection("LandPagePreWarmHandler@d096.iadCommonModule$2$1$onViewHolderSelected$1");
        } catch (Throwable th) {
            if (ExceptionFilter.shouldIgnore(th)) {
                TraceSection.endSection("LandPagePreWarmHandler@d096.iadCommonModule$2$1$onViewHolderSelected$1");
                return;
            }
            throw th;
        }
    }
}
