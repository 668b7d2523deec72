/*
 * Reacts to guide bubble show, click and dismiss events for one ActiveWatchGuideManager and keeps
 * their history in LivePrefs properties. A show appends an id_timestamp record, trims the list by
 * one when it passes two entries, and sets the manager's bubbleShown flag. A click sets the
 * bubble's clicked flag and empties the dismiss-without-click list. A dismiss without a click
 * appends the current time to that list, trims it past three, and keeps only entries younger than
 * the configured show interval. Because the click flag is stored on the bubble, a later dismiss of
 * the same bubble skips the no-click bookkeeping.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.LiveActiveWatchShowIntervalSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

/**
 * 活跃观察气泡事件处理器 — 处理气泡展示、点击和消失事件。
 */
public final class ActiveWatchBubbleEventHandler implements BubbleEventListener2 {

    /**
     * Owner whose position is logged on every event and whose bubbleShown flag is set on show.
     */
    public final ActiveWatchGuideManager guideManager;

    public ActiveWatchBubbleEventHandler(ActiveWatchGuideManager manager) {
        this.guideManager = manager;
    }

    @Override  /* onBubbleShow(GuideBubble)
     */
    public final void onBubbleShow(GuideBubble bubble) {
        Logger26.debug("LiveActiveWatchGuideManager",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("bubbleShow position: ").append(this.guideManager.position)));
        ActiveWatchGuideManager manager = this.guideManager;
        long bubbleId = bubble.bubbleId;
        long currentTimeMillis = System.currentTimeMillis();
        PrefProperty showRecords = LivePrefs.bubbleShowRecords;
        // When the preference property is null, nothing is persisted, but bubbleShown is still set
        // below.
        if (showRecords != null) {
            // The stored value is cast to ArrayList; a missing value starts a new list.
            ArrayList list = (ArrayList) showRecords.get();
            if (list == null) {
                list = new ArrayList<>();
            }
            // Record format is id, underscore, epoch millis; for example, bubble 42 shown at 5000
            // gives "42_5000".
            list.add(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append(bubbleId).append('_').append(currentTimeMillis)));
            // Keep only the latest records
            if (list.size() > 2) {
                // Removing index 0 drops the oldest record, and only one entry goes per call, so a
                // three-entry list comes back to two.
                ListProtector.remove(list, 0);
            }
            // Writes the appended and trimmed list back so it persists.
            showRecords.set(list);
        }
        manager.bubbleShown = true;
        Logger26.debug("LiveActiveWatchGuideManager",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("notifyBubbleShow bubble_show_records=")
                        .append(ActiveWatchGuideManager.getBubbleShowRecords())));
    }

    @Override  /* onBubbleClick(GuideBubble)
     */
    public final void onBubbleClick(GuideBubble bubble) {
        Logger26.debug("LiveActiveWatchGuideManager",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("bubbleClick position: ").append(this.guideManager.position)));
        // Marks this bubble so that onBubbleDismiss for it skips the no-click recording.
        bubble.clicked = true;
        PrefProperty dismissTimestamps = LivePrefs.dismissNoClickTimestamps;
        if (dismissTimestamps != null) {
            // A new empty list resets the dismiss-without-click history after any click.
            ArrayList list = new ArrayList<>();
            dismissTimestamps.set(list);
            Logger26.debug("LiveActiveWatchGuideManager",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("notifyBubbleClick [cleared]dismiss_no_click_timestamps=").append(list)));
        }
    }

    @Override  /* onBubbleDismiss(GuideBubble)
     */
    public final void onBubbleDismiss(GuideBubble bubble) {
        Logger26.debug("LiveActiveWatchGuideManager",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("bubbleDismiss position: ").append(this.guideManager.position)));
        // Only dismissals that were not preceded by a click on this bubble are counted.
        if (!bubble.clicked) {
            PrefProperty dismissTimestamps = LivePrefs.dismissNoClickTimestamps;
            if (dismissTimestamps != null) {
                ArrayList list = (ArrayList) dismissTimestamps.get();
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(Long.valueOf(System.currentTimeMillis()));
                // Cap at three: with three stored, adding a fourth drops the oldest at index 0.
                if (list.size() > 3) {
                    ListProtector.remove(list, 0);
                }
                // Drop timestamps older than the configured show interval
                ArrayList recent = new ArrayList<>();
                for (Object item : list) {
                    long timestamp = ((Number) item).longValue();
                    // The interval setting is multiplied by 1000, so it is treated as seconds
                    // against millisecond stamps; a value of 60 keeps stamps less than 60000 ms
                    // old. The clock is read again for each item.
                    if (System.currentTimeMillis() - timestamp
                            < LiveActiveWatchShowIntervalSetting.INSTANCE.getValue() * 1000) {
                        recent.add(item);
                    }
                }
                // Copied into a fresh list before it is saved and logged.
                ArrayList saved = new ArrayList<>(recent);
                dismissTimestamps.set(saved);
                Logger26.debug("LiveActiveWatchGuideManager",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("notifyBubbleDismissNoClick dismiss_no_click_timestamps=").append(saved)));
            }
        }
    }
}
