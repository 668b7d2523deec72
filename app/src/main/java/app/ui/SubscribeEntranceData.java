/*
 * Holds a data channel and a source string for a subscribe entrance item.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SubscribeEntranceData {
    public final int entranceType;
    public final DataChannel channel;
    public final String source;
    
    public SubscribeEntranceData(DataChannel channel, String source) {
        this.channel = channel;
        this.source = source;
        // The only constructor always sets entranceType to 1.
        this.entranceType = 1;
    }
}
