/*
 * A countdown listener tied to one catch-beans game component. On start it logs the duration, on
 * each tick it compares the elapsed share of the duration with a percent threshold, and on finish
 * it reports TIMEOUT to the component. The component's thresholdReached flag is shared state: once
 * it is set, ticks do nothing, so the load-statistics request goes out at most once per component.
 * remainingMs must use the same unit as durationMs.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent;
import com.bytedance.android.live.liveinteract.competition.game.event.BeansRequestLoadStatisticsEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Countdown listener that requests load statistics once the elapsed time reaches the threshold.
 */
public final class GameReadyTimer implements CountdownListener {
    public final CatchBeansGameComponent component;
    public final long durationMs;
    public final double thresholdPercent;

    public GameReadyTimer(CatchBeansGameComponent component, long durationMs, double thresholdPercent) {
        this.component = component;
        this.durationMs = durationMs;
        this.thresholdPercent = thresholdPercent;
    }

    @Override
    public final void onTick(long remainingMs) {
        final CatchBeansGameComponent component = this.component;
        if (!component.thresholdReached) {
            final long elapsedMs = this.durationMs - remainingMs;
            // The elapsed share is computed as a percent. For example, with durationMs 10000,
            // remainingMs 7000 and a threshold of 30, the elapsed 3000 gives 30.0, which meets the
            // threshold. The division is floating point, so a durationMs of 0 does not throw.
            if (elapsedMs * 100.0 / this.durationMs >= this.thresholdPercent) {
                // The flag is set before sending, so any later tick skips this whole block.
                component.thresholdReached = true;
                final DataChannel dataChannel = component.dataChannel;
                // If there is no data channel, the flag is still set and the request is never
                // retried.
                if (dataChannel != null) {
                    dataChannel.bG2(BeansRequestLoadStatisticsEvent.class);
                }
                final StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("Game ready timer: threshold reached at ");
                builder.append((int) elapsedMs);
                builder.append('%');
                this.component.getClass();
                Logger26.info("match_game_component", StringBuilderUtils.build(builder));
            }
        }
    }

    @Override
    public final void onStart() {
        final StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Game ready timer started with duration: ");
        builder.append(this.durationMs);
        builder.append("ms");
        this.component.getClass();
        Logger26.info("match_game_component", StringBuilderUtils.build(builder));
    }

    @Override
    public final void onFinish() {
        // Runs when the countdown ends, whether or not the threshold was reached.
        this.component.reportApplyStatus(GameErrorCode.TIMEOUT);
        this.component.getClass();
        Logger26.info("match_game_component", "Game ready timer finished");
    }
}
