/*
 * Supplies a string-to-string parameter map built from a given data channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public interface DataChannelParamsProvider {

    Map<String, String> getParams(final DataChannel channel);
}
