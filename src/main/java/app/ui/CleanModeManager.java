/*
 * Holds boolean flags for clean mode and related feed UI, and announces each change on EventBus2
 * so that subscribers can react. Most setters compare the new value with the current one and
 * return early, so repeating a value posts nothing; setForced and setFlag post on every call. Each
 * flag has its own event type, and setEnable and setRecommendEnable also log the new value under
 * the CleanModeManager tag. The fields are public, so writing one directly skips its event.
 */
package app.ui;

import java.util.BitSet;

public final class CleanModeManager {
    /**
     * Static reference that this class never assigns; it stays null until other code sets it.
     */
    public static CleanModeManager instance;
    public boolean active;
    public boolean cleanModeEnable;
    public boolean forced;
    public boolean pinned;
    public boolean recommendEnable;
    public boolean loading;
    public boolean visible;
    public boolean isEnable;
    /**
     * Indexed flags, read with getFlag and written with setFlag; a bit that was never set reads as
     * false.
     */
    public final BitSet flags = new BitSet();

    public final boolean getFlag(int index) {
        return this.flags.get(index);
    }

    public final void setActive(boolean value) {
        // Returning early stops a call with the same value from posting another FeedTabEvent.
        if (value == this.active) {
            return;
        }
        this.active = value;
        EventBus2.post(new FeedTabEvent());
    }

    public final void setCleanModeEnable(boolean value) {
        if (this.cleanModeEnable == value) {
            return;
        }
        this.cleanModeEnable = value;
        EventBus2.post(new CleanModeEnableEvent());
    }

    public final void setEnable(boolean value) {
        if (value == this.isEnable) {
            return;
        }
        this.isEnable = value;
        EventBus2.post(new PlaybackEvent2());
        String text = String.valueOf(value);
        String TAG = "CleanModeManager";
        int region = OptimizerHelper.blackDenseRegionValue;
        // Builds the log text, for example "setIsEnable: true", then release turns the builder
        // into the string.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("setIsEnable");
        builder.append(": ");
        builder.append(text);
        Logger3.info(TAG, StringBuilderUtils.release(builder));
    }

    /**
     * There is no change check here: setting a bit that is already set still posts an
     * ItemIndexEvent with that index. A negative index makes BitSet throw before anything is
     * posted.
     */
    public final void setFlag(int index, boolean value) {
        BitSet bitSet = this.flags;
        if (value) {
            bitSet.set(index);
        } else {
            bitSet.clear(index);
        }
        EventBus2.post(new ItemIndexEvent(index));
    }

    /**
     * No equality guard, so every call posts a CleanModeSwitchEvent even when forced keeps its
     * value.
     */
    public final void setForced(boolean value) {
        this.forced = value;
        EventBus2.post(new CleanModeSwitchEvent());
    }

    public final void setLoading(boolean value) {
        if (this.loading == value) {
            return;
        }
        this.loading = value;
        EventBus2.post(new BottomBarEvent2());
    }

    public final void setPinned(boolean value) {
        if (this.pinned == value) {
            return;
        }
        this.pinned = value;
        EventBus2.post(new PinnedEvent());
    }

    public final void setRecommendEnable(boolean value) {
        if (this.recommendEnable == value) {
            return;
        }
        this.recommendEnable = value;
        EventBus2.post(new RecommendEvent());
        String text = String.valueOf(value);
        String TAG = "CleanModeManager";
        int region = OptimizerHelper.blackDenseRegionValue;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Logs, for example, "setIsRecommendEnable: false" when the flag is turned off, in the
        // same format as setEnable.
        builder.append("setIsRecommendEnable");
        builder.append(": ");
        builder.append(text);
        Logger3.info(TAG, StringBuilderUtils.release(builder));
    }

    public final void setVisible(boolean value) {
        if (value == this.visible) {
            return;
        }
        this.visible = value;
        EventBus2.post(new FeedRefreshEvent2());
    }
}
