/*
 * Runnable that reloads a MixSparkCard's content between trace markers. Depending on the
 * usingLynxCard flag of the card's MixSparkView, it either reloads the KitView or refreshes the
 * SparkView.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

public final class MixSparkCardRetryTask implements Runnable {
    public final MixSparkCard card;

    public MixSparkCardRetryTask(MixSparkCard mixSparkCard) {
        this.card = mixSparkCard;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MixSparkCard@26b9.onRetry$1");
        try {
            // A card whose sparkView is null is left untouched.
            MixSparkView sparkViewWrapper = this.card.sparkView;
            if (sparkViewWrapper != null) {
                // Only the container that matches usingLynxCard is used; if that one is null
                // nothing happens, even when the other field is set.
                if (sparkViewWrapper.usingLynxCard) {
                    KitView kitView = sparkViewWrapper.lynxView;
                    if (kitView != null) {
                        kitView.reload();
                    }
                } else {
                    SparkView sparkViewSparkView = sparkViewWrapper.sparkView;
                    if (sparkViewSparkView != null) {
                        sparkViewSparkView.refresh();
                    }
                }
            }
        } catch (Throwable th) {
            // Throwables rejected by ExceptionFilter.isSafe escape before TraceLogger.end; others
            // are swallowed.
            if (!ExceptionFilter.isSafe(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixSparkCard@26b9.onRetry$1");
    }
}
