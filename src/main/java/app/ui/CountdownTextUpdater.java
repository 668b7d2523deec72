/*
 * On each timer tick, rewrites the countdown card's text with the time left in the whole
 * countdown, not just in the current step.
 */
package app.ui;

public final class CountdownTextUpdater implements CountdownListener {
    public final RankCountdownCard owner;
    public final RankEntranceState state;

    public CountdownTextUpdater(RankCountdownCard cc, RankEntranceState ts) {
        owner = cc;
        state = ts;
    }

    @Override
    public final void onTick(long remaining) {
        RankCountdownCard cc = owner;
        // Example: a step of 5000 with 4200 remaining gives 800 elapsed, and the text shows
        // totalDurationMs minus 800. Ticks in the first 500 ms are skipped.
        long elapsed = cc.stepDurationMs - remaining;
        if (elapsed < 500)
            return;
        long nextTime = cc.totalDurationMs - elapsed;
        cc.liveIconHolder.setText(RankCountdownCard.formatCountdown(state.bgColor, nextTime));
    }

    @Override
    public final void onFinish() {
    }
}
