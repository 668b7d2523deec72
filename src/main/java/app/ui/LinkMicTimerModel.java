/*
 * Immutable timer message with four required fields, plus unknown fields kept from decoding. The
 * fields are a timer type, a duration held as a double, and a uid and a callback, both 64-bit.
 * ADAPTER carries its wire form, and newBuilder hands the fields and unknown bytes to a
 * TimerModelBuilder for edits. equals and hashCode cover every field and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicTimerModel extends Message<LinkMicTimerModel, TimerModelBuilder> {
  public static final long serialVersionUID = 0L;

  /**
   * Shared adapter instance that each constructor passes to Message.
   */
  public static final ProtoAdapter<LinkMicTimerModel> ADAPTER = new TimerModelAdapter();

  /**
   * The default timer type is the enum's APPLY constant.
   */
  public static final LinkMicTimerTypeProto DEFAULT_TIMER_TYPE = LinkMicTimerTypeProto.VAR_LINK_MIC_TIMER_TYPE_APPLY;

  public static final Double DEFAULT_DURATION = 0D;

  public static final Long DEFAULT_UID = 0L;

  /**
   * Reuses the uid default, so both defaults are the same boxed zero.
   */
  public static final Long DEFAULT_CALLBACK = DEFAULT_UID;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicTimerType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicTimerTypeProto timer_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double duration;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long uid;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long callback;

  public LinkMicTimerModel(LinkMicTimerTypeProto timer_type, Double duration, Long uid, Long callback) {
    this(timer_type, duration, uid, callback, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given; the constructor does not check for null.
   */
  public LinkMicTimerModel(LinkMicTimerTypeProto timer_type, Double duration, Long uid, Long callback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timer_type = timer_type;
    this.duration = duration;
    this.uid = uid;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicTimerModel)) return false;
    LinkMicTimerModel o = (LinkMicTimerModel) other;
    // duration is compared with Double.equals, so NaN equals NaN and 0.0 differs from -0.0, unlike
    // ==.
    return unknownFields().equals(o.unknownFields())
        && timer_type.equals(o.timer_type)
        && duration.equals(o.duration)
        && uid.equals(o.uid)
        && callback.equals(o.callback);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The result is cached in Message's hashCode field, and a computed 0 is redone on each call.
      // Example: hashes 1, 2, 3, 4 and 5 taken in order give 39, 1446, 53506 and then 1979727.
      result = unknownFields().hashCode();
      result = result * 37 + timer_type.hashCode();
      result = result * 37 + duration.hashCode();
      result = result * 37 + uid.hashCode();
      result = result * 37 + callback.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public TimerModelBuilder newBuilder() {
    TimerModelBuilder builder = new TimerModelBuilder();
    builder.timer_type = timer_type;
    builder.duration = duration;
    builder.uid = uid;
    builder.callback = callback;
    // Unknown bytes go to the builder too, so a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", timer_type=").append(timer_type);
    builder.append(", duration=").append(duration);
    builder.append(", uid=").append(uid);
    builder.append(", callback=").append(callback);
    // Replaces the leading comma and space with a fixed label and an opening brace, then closes
    // with a brace.
    return builder.replace(0, 2, "FuncParamsXff5f1f3f7332e5a8{").append('}').toString();
  }
}
