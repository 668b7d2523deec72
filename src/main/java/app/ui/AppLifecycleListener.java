/*
 * Pauses bubble stay-time tracking and saves the recorded durations when the app goes to the
 * background, and resumes tracking when it returns. Both callbacks read TooltipManager.pageState,
 * the shared state that holds the jump-page bubble and the per-tab bubbles, and do nothing while
 * it is null. BubbleCacheLoader later reads the two keys written here.
 */
package app.ui;

import Y.BubbleFlushRunnable;

import java.util.Map;

public final class AppLifecycleListener implements AppBackgroundListenerWrapper {
    @Override
    public final void onAppBackground() {
        BubblePageState bubblePageState = TooltipManager.pageState;
        if (bubblePageState != null) {
            BubbleTip2 bubbleModel = bubblePageState.jumpBubble;
            if (bubbleModel != null) {
                bubbleModel.tracker.pauseRecording();
                // A tracker whose lastTime and totalDuration are both zero has recorded nothing,
                // so nothing is saved for it.
                if (bubbleModel.tracker.lastTime != 0 || bubbleModel.tracker.totalDuration != 0) {
                    Long totalDuration = bubbleModel.tracker.totalDuration;
                    // Only totals below the limit are kept; e.g. with a limit of 100, a total of
                    // 100 is dropped and 99 is saved.
                    if (totalDuration.longValue() < GateBravo.getLimit()) {
                        // The duration goes into startTime, the field SaveBubblesAction reads back
                        // when it reports the restored value.
                        bubbleModel.startTime = totalDuration.longValue();
                        ExecutorHolder11.getExecutor().submit(new BubbleFlushRunnable(bubbleModel, "bubble_jump_key", 3));
                    }
                }
            }
            // Tab bubbles go through the same pause, check and save steps, and each one is written
            // under the tab key.
            for (Map.Entry<MallScene, BubbleTip2> entry : bubblePageState.tabBubbles.entrySet()) {
                MallScene tab = entry.getKey();
                BubbleTip2 bubbleModel2 = entry.getValue();
                bubbleModel2.tracker.pauseRecording();
                if (bubbleModel2.tracker.lastTime != 0 || bubbleModel2.tracker.totalDuration != 0) {
                    Long totalDuration2 = bubbleModel2.tracker.totalDuration;
                    if (totalDuration2.longValue() < GateBravo.getLimit()) {
                        bubbleModel2.startTime = totalDuration2.longValue();
                        ExecutorHolder11.getExecutor().submit(new BubbleFlushRunnable(bubbleModel2, "bubble_tab_key", 3));
                    }
                }
            }
        }
    }

    @Override
    public final void onAppForeground() {
        BubblePageState bubblePageState = TooltipManager.pageState;
        if (bubblePageState != null) {
            // Each tab tracker resumes first; the jump tracker resumes after them, and only when
            // it is not null.
            if (!bubblePageState.tabBubbles.isEmpty()) {
                for (Map.Entry<MallScene, BubbleTip2> entry : bubblePageState.tabBubbles.entrySet()) {
                    MallScene tab = entry.getKey();
                    entry.getValue().tracker.resumeRecording();
                }
            }
            BubbleTip2 bubbleModel = bubblePageState.jumpBubble;
            if (bubbleModel != null) {
                TimeTracker timeTracker = bubbleModel.tracker;
                if (timeTracker != null) {
                    timeTracker.resumeRecording();
                }
            }
        }
    }
}
