/*
 * Contract for turning string-tagged boolean flags on and off and querying them, finding a reused
 * assem by tag, and resetting everything.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

public interface PolicyController {
    public abstract void disableFlag(String tag);

    public abstract void enableFlag(String tag);

    public abstract ReusedAssem<?> findAssem(String tag);

    public abstract boolean hasFlag(String tag);

    public abstract void reset();

    public abstract void setFlag(String tag, boolean enabled);
}
