/*
 * Snapshot of five int readiness flags for the live screen plus a timestamp, with value equality
 * over the five flags only.
 */
package app.ui;

public final class ScreenStateContext {
    public int isBgSet;
    public int isFirstFrameShow;
    public int isLivePlayFragReady;
    public int isRoomIdAvailable;
    public int isWidgetVisible;
    public long timestamp;

    /**
     * timestamp is ignored, so two snapshots with equal flags but different times compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenStateContext)) {
            return false;
        }
        ScreenStateContext state = (ScreenStateContext) other;
        if (this.isLivePlayFragReady != state.isLivePlayFragReady) {
            return false;
        }
        if (this.isFirstFrameShow != state.isFirstFrameShow) {
            return false;
        }
        if (this.isBgSet != state.isBgSet) {
            return false;
        }
        if (this.isWidgetVisible != state.isWidgetVisible) {
            return false;
        }
        return this.isRoomIdAvailable == state.isRoomIdAvailable;
    }

    @Override
    public final int hashCode() {
        // Classic 31-multiplier hash over the same five flags that equals compares; e.g. all flags
        // set to 1 give 954305.
        return ((((this.isLivePlayFragReady * 31) + this.isFirstFrameShow) * 31 + this.isBgSet) * 31 + this.isWidgetVisible) * 31 + this.isRoomIdAvailable;
    }

    @Override
    public final String toString() {
        return "ScreenStateContext(isLivePlayFragReady=" + this.isLivePlayFragReady + ", isFirstFrameShow=" + this.isFirstFrameShow + ", isBgSet=" + this.isBgSet + ", isWidgetVisible=" + this.isWidgetVisible + ", isRoomIDAvailable=" + this.isRoomIdAvailable + ')';
    }

    /**
     * defaultValue is ignored; every field starts at zero whichever constructor is used.
     */
    public ScreenStateContext(int defaultValue) {
    }
    public ScreenStateContext() {
        this(0);
    }
}
