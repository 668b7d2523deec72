/*
 * Holds an animation record as a Wire protobuf message with a nullable integer type and a nullable
 * long record. AnimateRecordAdapter, reached through ADAPTER, reads and writes both fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AnimateRecord extends Message<AnimateRecord, AnimateRecordBuilder> {
  public static final ProtoAdapter<AnimateRecord> ADAPTER = new AnimateRecordAdapter();

  /**
   * Goes out under tag 2 as an int32; a null value means the field is absent.
   */
  public Integer animate_type;

  public Long record;

  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
    createBuilder();
    return null;
  }

  public AnimateRecord() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public AnimateRecordBuilder createBuilder() {
    return null;
  }
}
