/*
 * Holds decoded field values as nullable boxed types. build() passes them, together with the
 * collected unknown fields, to the BroadcastUserInfo constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.BroadcastUserInfo;
import com.squareup.wire.Message;

public final class BroadcastUserInfoBuilder extends Message.Builder<BroadcastUserInfo, BroadcastUserInfoBuilder> {
  public Long conversationShortId;
  
  public Integer counter;
  
  public Integer conversationType;
  
  @Override
  public BroadcastUserInfo build() {
    return new BroadcastUserInfo(this.conversationShortId, this.counter, this.conversationType, buildUnknownFields());
  }
}
