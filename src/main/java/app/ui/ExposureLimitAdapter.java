/*
 * Reads and writes an ExposureStats message whose five fields are all 64-bit varints, through
 * Wire's ProtoAdapter. decode assigns each of tags 1 to 5 to its field on a fresh object. encode
 * emits them in the same tag order and then the unknownFields bytes, and encodedSize mirrors
 * encode, so a length prefix taken from it matches the bytes that follow.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ExposureLimitAdapter extends ProtoAdapter<ExposureStats> {
  public ExposureLimitAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ExposureStats.class);
  }

  @Override
  public ExposureStats decode(ProtoReader reader) throws IOException {
    ExposureStats value = new ExposureStats();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.start_time = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 2: {
          value.end_time = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 3: {
          value.exposures = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 4: {
          value.max_exposure_daily = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 5: {
          value.max_continuous_display = ProtoAdapter.INT64.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // An unrecognized tag is consumed according to its wire type and discarded, keeping the
          // reader aligned with the next field.
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public int encodedSize(ExposureStats value) {
    // INT64 uses plain varints, so a negative value such as -1 is sign-extended to 10 bytes, 11
    // with its one-byte key, while values from 0 to 127 take 1 byte plus the key.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_time)
        + ProtoAdapter.INT64.encodedSizeWithTag(3, value.exposures)
        + ProtoAdapter.INT64.encodedSizeWithTag(4, value.max_exposure_daily)
        + ProtoAdapter.INT64.encodedSizeWithTag(5, value.max_continuous_display) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ExposureStats value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.exposures);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.max_exposure_daily);
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.max_continuous_display);
    writer.writeBytes(value.unknownFields());
  }

}
