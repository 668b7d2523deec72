/*
 * Callback contract for reacting to one message type, given an Android context and a DataChannel.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 定义特定Message的处理器
 *
 * @param <MESSAGE> 监听的Message类型
 */
public interface PlatformMessageHandler<MESSAGE> {
  void handleMessage(
      Context context,
      DataChannel dataChannel,
      MESSAGE message
  );
}
