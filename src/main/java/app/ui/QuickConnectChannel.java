package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Holds the quick call (auto-approve) message listener and the
 * callback it reports the auto-approve end to.
 */
public final class QuickConnectChannel {

  public final DataChannel channel;
  public final AutoApproveCallback autoApproveCallback;
  public final QuickCallMessageListener messageListener;

  public QuickConnectChannel(DataChannel channel, AutoApproveCallback autoApproveCallback) {
    this.channel = channel;
    this.autoApproveCallback = autoApproveCallback;
    // Created last, after autoApproveCallback is set, because the listener reports through this
    // channel's callback.
    this.messageListener = new QuickCallMessageListener(this);
  }
}
