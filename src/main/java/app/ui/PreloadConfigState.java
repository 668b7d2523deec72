/*
 * Mutable holder of a data channel, enabled flag, degrade level and update time.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreloadConfigState {
    public DataChannel dataChannel;
    public boolean enabled;
    public DegradeLevel level;
    public long updateTime;
}
