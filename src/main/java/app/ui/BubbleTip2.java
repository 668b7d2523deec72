/*
 * Holds the mutable state of one bubble tooltip: its identity (key, tab type, source), its timing,
 * the click outcome and its display flags. Reporters and factories read and write the public
 * fields directly. The constructor fixes key, tabType, persistent and source, and it starts a
 * TimeTracker named by the key.
 */
package app.ui;

import java.util.Map;

public final class BubbleTip2 {
    public BubbleTooltipPosition clickType;
    public long clickDuration;
    public long estimatedShowDuration;
    public BubbleTipsCallback callback;
    public DismissPolicy dismissPolicy;
    public final boolean persistent;
    public final OperationType4 source;
    public long showTime;
    public long bubbleId;
    public boolean clickable;
    public TabType15 currentTabType;
    public long updateTime;
    public boolean shown;
    public boolean clicked;
    public boolean dismissed;
    public boolean reported;
    public boolean blocked;
    /**
     * Nullable; getDisappearState treats 0 and 1 as special values.
     */
    public Integer displayState;
    public String extraInfo;
    public String groupId;
    public String authorId;
    public Map<String, String> extraParams;
    public final String key;
    public final TabType15 tabType;
    /**
     * Transient, so Java serialization skips it.
     */
    public final transient TimeTracker tracker;

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("key: ").append(this.key).append(", showTime: ").append(this.showTime)
                .append(", clickType: ").append(this.clickType));
    }

    /**
     * Returns "0" when displayState is 0. It returns "1" when displayState is 1 or the tip is not
     * clickable, and "0" otherwise. For example, a null displayState with clickable false gives
     * "1", while displayState 0 with clickable false still gives "0".
     */
    public final String getDisappearState() {
        String notDisappeared = "0";
        Integer state = this.displayState;
        if (state != null && state.intValue() == 0) {
            return notDisappeared;
        }
        Integer currentState = this.displayState;
        if ((currentState != null && currentState.intValue() == 1) || !this.clickable) {
            return "1";
        }
        return notDisappeared;
    }

    /**
     * True only while showTime is set (nonzero) and less than 30000 ms have passed. For example,
     * 29999 ms ago gives true and 30000 ms gives false. A showTime in the future gives a negative
     * difference and so returns true.
     */
    public final boolean isShowingRecently() {
        long currentTimeMillis = System.currentTimeMillis();
        long shownAt = this.showTime;
        if (shownAt == 0 || currentTimeMillis - shownAt >= 30000) {
            return false;
        }
        return true;
    }

    /**
     * Keeps the first callback; later calls change nothing while a callback is set.
     */
    public final void setCallbackIfAbsent(BubbleTipsCallback bubbleTipsCallback) {
        if (this.callback == null) {
            this.callback = bubbleTipsCallback;
        }
    }

    public BubbleTip2(String key, TabType15 tabType, boolean persistent, long estimatedShowDuration, OperationType4 source) {
        this.key = key;
        this.tabType = tabType;
        this.persistent = persistent;
        this.estimatedShowDuration = estimatedShowDuration;
        this.source = source;
        this.tracker = new TimeTracker(key);
        // The dismiss policy starts as unspecified and can be replaced later through the mutable
        // field.
        this.dismissPolicy = DismissPolicy.DISMISS_ON_UNSPECIFIED;
    }
}
