/*
 * Finish hook that, when a countdown ends, starts a fresh three-second countdown on the highlight
 * widget's hint text and marks the CTA as shown.
 */
package app.ui;

public final class CountdownRestartAction extends CountdownFinishCallback {
    public final LiveHighlightWidget widget;

    public CountdownRestartAction(LiveHighlightWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onFinish() {
        LiveHighlightWidget highlightWidget = this.widget;
        CountdownHolder countdownHolder = highlightWidget.getCountdownHolder();
        ScalableTextView2 scalableTextView = highlightWidget.ctaHintView;
        CountdownTimer countdownTimer = countdownHolder.timer;
        if (countdownTimer != null) {
            // Any running timer is cancelled first, so two timers never write to the same text
            // view.
            countdownTimer.cancel();
        }
        // Runs 3000 ms with a tick every 1000 ms; its callback has no finish hook, so this chain
        // restarts only once.
        countdownHolder.timer = new CountdownTimer(3000, 1000, new CountdownViewCallback(null, scalableTextView));
        countdownHolder.timer.start();
        highlightWidget.ctaShown = true;
    }
}
