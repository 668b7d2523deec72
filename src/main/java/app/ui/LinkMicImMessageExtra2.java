/*
 * Immutable Wire protobuf message that carries three required INT64 values, at tags 1, 2 and 3,
 * plus any unknown-field bytes. It is used as the extra field of LinkMicBaseMessage2.
 * LinkMicImMessageExtraBuilder.build() and the shared ADAPTER create it, and newBuilder() copies
 * it back for edits. Value equality and the cached hash cover all three numbers and the unknown
 * bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImMessageExtra2 extends Message<LinkMicImMessageExtra2, LinkMicImMessageExtraBuilder> {
  public static final ProtoAdapter<LinkMicImMessageExtra2> ADAPTER = new LinkMicImMessageExtraAdapter();

  /**
   * Each of the three default constants is initialised from the one before it, so all three refer
   * to the same Long object holding 0.
   */
  public static final Long DEFAULT_NATIVE_IM_SDK_RECEIVED_TIME = Long.valueOf(0);

  public static final Long DEFAULT_NATIVE_AFTER_DECODE_TIME = DEFAULT_NATIVE_IM_SDK_RECEIVED_TIME;

  public static final Long DEFAULT_NATIVE_MSG_FROM = DEFAULT_NATIVE_AFTER_DECODE_TIME;

  public static final long serialVersionUID = 0;

  /**
   * INT64 is a varint on the wire, so a negative value takes ten bytes while small non-negative
   * values take one.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
  public final Long native_after_decode_time;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
  public final Long native_im_sdk_received_time;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
  public final Long native_msg_from;

  /**
   * Creates a message with no unknown fields. Arguments are taken in tag order: received time,
   * after-decode time, then msg_from.
   */
  public LinkMicImMessageExtra2(Long nativeImSdkReceivedTime, Long nativeAfterDecodeTime, Long nativeMsgFrom) {
    this(nativeImSdkReceivedTime, nativeAfterDecodeTime, nativeMsgFrom, ByteString.EMPTY);
  }

  public LinkMicImMessageExtra2(Long nativeImSdkReceivedTime, Long nativeAfterDecodeTime, Long nativeMsgFrom, ByteString byteString) {
    super(ADAPTER, byteString);
    this.native_im_sdk_received_time = nativeImSdkReceivedTime;
    this.native_after_decode_time = nativeAfterDecodeTime;
    this.native_msg_from = nativeMsgFrom;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LinkMicImMessageExtra2)) {
      return false;
    }
    LinkMicImMessageExtra2 extra = (LinkMicImMessageExtra2) obj;
    // All three Long fields are dereferenced directly, so they must be non-null, as build()
    // requires.
    if (!unknownFields().equals(extra.unknownFields()) || !this.native_im_sdk_received_time.equals(extra.native_im_sdk_received_time) || !this.native_after_decode_time.equals(extra.native_after_decode_time) || !this.native_msg_from.equals(extra.native_msg_from)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed.
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    // Example: unknown hash 1 and field hashes 2, 3 and 4 give ((1*37+2)*37+3)*37+4 = 53506.
    int hashCode = (((((unknownFields().hashCode() * 37) + this.native_im_sdk_received_time.hashCode()) * 37) + this.native_after_decode_time.hashCode()) * 37) + this.native_msg_from.hashCode();
    this.hashCode = hashCode;
    return hashCode;
  }

  @Override
  public LinkMicImMessageExtraBuilder newBuilder() {
    LinkMicImMessageExtraBuilder linkMicImMessageExtraBuilder = new LinkMicImMessageExtraBuilder();
    linkMicImMessageExtraBuilder.nativeImSdkReceivedTime = this.native_im_sdk_received_time;
    linkMicImMessageExtraBuilder.nativeAfterDecodeTime = this.native_after_decode_time;
    linkMicImMessageExtraBuilder.nativeMsgFrom = this.native_msg_from;
    // Copying the unknown fields keeps them through an edit-and-rebuild round trip.
    linkMicImMessageExtraBuilder.addUnknownFields(unknownFields());
    return linkMicImMessageExtraBuilder;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", native_im_sdk_received_time=");
    sb.append(this.native_im_sdk_received_time);
    sb.append(", native_after_decode_time=");
    sb.append(this.native_after_decode_time);
    sb.append(", native_msg_from=");
    sb.append(this.native_msg_from);
    // The leading ", " is replaced with the prefix "LinkMicImMessageExtra{", so the output starts
    // "LinkMicImMessageExtra{native_im_sdk_received_time=..." and then gets a closing brace.
    sb.replace(0, 2, "LinkMicImMessageExtra{");
    sb.append('}');
    return sb.toString();
  }
}
