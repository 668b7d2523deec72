/*
 * Declares a contract for exposing string extras, binding a DataChannel, and tearing down.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public interface DataChannelBridge {
  Map<String, String> getExtras();
  void bindDataChannel(DataChannel dataChannel);
  void destroy();
}
