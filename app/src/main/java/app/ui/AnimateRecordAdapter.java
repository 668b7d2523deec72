/*
 * Converts AnimateRecord to and from protobuf bytes, with tag 1 carrying record as int64 and tag 2
 * carrying animate_type as int32. encodedSize and encode go over the same fields in the same
 * order, so the computed size matches the bytes written. decode fills a new AnimateRecord one
 * field at a time as tags arrive.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnimateRecordAdapter extends ProtoAdapter<AnimateRecord> {
  public AnimateRecordAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, AnimateRecord.class);
  }

  @Override
  public final int encodedSize(AnimateRecord animateRecord) {
    // Example: record 300 costs one key byte plus two varint bytes, so 3, and a null animate_type
    // adds 0.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, animateRecord.record)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, animateRecord.animate_type)
        + animateRecord.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, AnimateRecord animateRecord) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, animateRecord.record);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, animateRecord.animate_type);
    // AnimateRecord's only constructor sets unknown fields to ByteString.EMPTY, so this normally
    // writes nothing.
    protoWriter.writeBytes(animateRecord.unknownFields());
  }

  @Override
  public final AnimateRecord decode(ProtoReader protoReader) throws IOException {
    AnimateRecord animateRecord = new AnimateRecord();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        switch (nextTag) {
          case 1:
            animateRecord.record = ProtoAdapter.INT64.decode(protoReader);
            break;
          case 2:
            animateRecord.animate_type = ProtoAdapter.INT32.decode(protoReader);
            break;
          default:
            // Other tags are read in full and dropped, so they are not kept in the returned
            // message.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            break;
        }
      } else {
        // This must be called with the token from beginMessage before returning, so the reader
        // leaves this message's bounds.
        protoReader.endMessage(beginMessage);
        return animateRecord;
      }
    }
  }
}
