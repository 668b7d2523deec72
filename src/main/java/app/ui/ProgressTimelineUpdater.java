package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.progress.VideoPlayProgressCellComponent;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Timeline updater of the video-play progress cell component. For each new progress value it
 * fires once-flagged observers whose threshold was crossed since the last value (and lies less
 * than 350 ms behind it), and fires the other observers whenever the value has reached their
 * threshold.
 */
public final class ProgressTimelineUpdater
        extends LambdaBase
        implements Function2 {

    @Override
    public final Object invoke(Object component, Object updateBox) {
        VideoPlayProgressCellComponent cell = (VideoPlayProgressCellComponent) component;
        OneShot box = (OneShot) updateBox;
        // A null box returns early and leaves lastValue unchanged.
        if (box == null) {
            return Unit.INSTANCE;
        }
        PendingHitRegistry listeners = cell.listeners;
        long newValue = ((Number) box.value).longValue();

        // Groups added to the concurrent map during this loop may or may not be seen in this pass.
        for (Map.Entry<Long, List<ProgressObserver>> entry : listeners.entries.entrySet()) {
            long timing = ((Number) entry.getKey()).longValue();
            List<ProgressObserver> group = entry.getValue();
            // Example: lastValue 900, newValue 1200. Threshold 1000 fires once-observers (901 ≤
            // 1000 ≤ 1200 < 1350); threshold 800 does not, as it was already passed.
            if (listeners.lastValue + 1L <= timing && timing <= newValue && newValue < timing + 350L) {
                for (ProgressObserver observer : group) {
                    if (observer.once) {
                        observer.callback.onProgress(newValue);
                    }
                }
            }
            // Repeating observers fire on every update at or past their threshold, not only on
            // crossing it.
            if (newValue >= timing) {
                for (ProgressObserver observer2 : group) {
                    if (!observer2.once) {
                        observer2.callback.onProgress(newValue);
                    }
                }
            }
        }
        // Updated after all groups, so every threshold is compared against the same previous
        // value.
        listeners.lastValue = newValue;
        return Unit.INSTANCE;
    }

    public ProgressTimelineUpdater() {
        super(2);
    }
}
