/*
 * Process-wide on/off flag held by the single enum constant INS. Listeners registered on it are
 * told the new value only when the flag actually changes.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public enum FreeDataMode {
    INS;

    public final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Copy-on-write, so a notification pass in setEnable iterates a snapshot and is not affected
     * by listeners added or removed during it.
     */
    public final List<ModeChangeListener> modeChangeListeners = new CopyOnWriteArrayList<>();

    FreeDataMode() {
    }

    public boolean isEnable() {
        return this.enabled.get();
    }

    public void addModeChangeListener(ModeChangeListener modeChangeListener) {
        // The contains check keeps the same listener from being registered twice.
        if (!this.modeChangeListeners.contains(modeChangeListener)) {
            this.modeChangeListeners.add(modeChangeListener);
        }
    }

    public void removeModeChangeListener(ModeChangeListener modeChangeListener) {
        this.modeChangeListeners.remove(modeChangeListener);
    }

    public void setEnable(boolean enable) {
        // Setting the current value again is a no-op: nothing is logged and no listener is called.
        if (isEnable() == enable) {
            return;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FreeDataMode setEnable:").append(enable));
        // The flag is stored before listeners run, so isEnable called inside onModeChanged already
        // reports the new value.
        this.enabled.set(enable);
        Iterator<ModeChangeListener> it = this.modeChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onModeChanged(enable);
        }
    }
}
