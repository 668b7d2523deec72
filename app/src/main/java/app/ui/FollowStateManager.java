/*
 * Keeps one shared count that goes up when a popup is shown (PopupShowListener) and down when one
 * is dismissed (PopupDismissListener2), plus an override flag. It publishes whether the count is
 * zero with no override through liveData. Every mutator returns early unless enabled is true, and
 * reset clears the count and override and switches enabled off.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class FollowStateManager {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile FollowStateManager instance;

    /**
     * Posts true when count is 0 and no override is set, false otherwise; postValue delivers on
     * the main thread later.
     */
    public final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> overrideLiveData = new MutableLiveData<>();

    /**
     * Never below 0, because decrement clamps it.
     */
    public int count;

    public boolean overridden;

    /**
     * Defaults to false, and every mutator returns early while it is false; reset sets it back to
     * false.
     */
    public boolean enabled;

    public static FollowStateManager getInstance() {
        if (instance == null) {
            synchronized (FollowStateManager.class) {
                if (instance == null) {
                    instance = new FollowStateManager();
                }
            }
        }
        return instance;
    }

    public final void updateLiveData() {
        if (count == 0 && !overridden) {
            liveData.postValue(true);
        } else {
            liveData.postValue(false);
        }
    }

    public final void increment() {
        if (!enabled) {
            return;
        }
        count++;
        updateLiveData();
    }

    public final void decrement() {
        if (!enabled) {
            return;
        }
        count--;
        // Clamping keeps a dismissal without a matching show from driving the count negative.
        if (count < 0) {
            count = 0;
        }
        // Only reaching 0 posts: with count 2, a decrement to 1 posts nothing, and the next one
        // posts true unless overridden.
        if (count == 0) {
            updateLiveData();
        }
    }

    public final boolean isActive() {
        // While enabled this is the opposite of the liveData value: count 0 with no override gives
        // false here and true there.
        return enabled && (count != 0 || overridden);
    }

    public final void setOverride(boolean overridden) {
        if (!enabled) {
            return;
        }
        this.overridden = overridden;
        // The new override value is posted on its own channel first, then liveData is recomputed
        // with it.
        overrideLiveData.postValue(overridden);
        updateLiveData();
    }

    public final void reset() {
        if (!enabled) {
            return;
        }
        enabled = false;
        count = 0;
        this.overridden = false;
    }
}
