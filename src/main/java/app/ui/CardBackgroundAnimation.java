/*
 * Runnable that moves a ServiceCardView down to the bottom edge of another view, after a 1000 ms
 * delay and over 350 ms with deceleration. The work sits between TraceLogger begin and end calls.
 * Throwables that ExceptionFilter marks as ignorable are swallowed.
 */
package app.ui;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class CardBackgroundAnimation implements Runnable {
    public final View cardView;
    public final ServiceCardView serviceCard;
    public final long delayMs = 1000;

    public CardBackgroundAnimation(View view, ServiceCardView serviceCardView) {
        this.cardView = view;
        this.serviceCard = serviceCardView;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PcsOnboardingKYBFragment@2ee7.animateCardToBackground$1");
        try {
            // This is an absolute translationY target. Example: cardView bottom 800 and
            // serviceCard top 500 give a translation of 300.
            float bottom = ((float) this.cardView.getBottom()) - (float) this.serviceCard.getTop();
            this.serviceCard.animate().translationY(bottom).setStartDelay(this.delayMs).setDuration(350).setInterpolator(new DecelerateInterpolator()).start();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PcsOnboardingKYBFragment@2ee7.animateCardToBackground$1");
    }
}
