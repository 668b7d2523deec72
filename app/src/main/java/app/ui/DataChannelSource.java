/*
 * Single-method interface that hands out a DataChannel when asked.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface DataChannelSource {
    DataChannel provideDataChannel();
}
