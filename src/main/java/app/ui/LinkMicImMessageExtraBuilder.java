/*
 * Mutable builder for LinkMicImMessageExtra2. The decoder or newBuilder() sets its three Long
 * fields, and build() requires all of them before it creates the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicImMessageExtraBuilder extends Message.Builder<LinkMicImMessageExtra2, LinkMicImMessageExtraBuilder> {
  public Long nativeAfterDecodeTime;

  public Long nativeImSdkReceivedTime;

  public Long nativeMsgFrom;

  @Override
  public final LinkMicImMessageExtra2 build() {
    Long receivedTime = this.nativeImSdkReceivedTime;
    // If any of the three values is null, its wire name goes to ListUtils15.checkRequired. If that
    // returns, `throw null` raises a NullPointerException, so build never yields a partial
    // message.
    if (receivedTime == null || this.nativeAfterDecodeTime == null || this.nativeMsgFrom == null) {
      ListUtils15.checkRequired(receivedTime, "native_im_sdk_received_time", this.nativeAfterDecodeTime, "native_after_decode_time", this.nativeMsgFrom, "native_msg_from");
      throw null;
    }
    return new LinkMicImMessageExtra2(this.nativeImSdkReceivedTime, this.nativeAfterDecodeTime, this.nativeMsgFrom, buildUnknownFields());
  }
}
