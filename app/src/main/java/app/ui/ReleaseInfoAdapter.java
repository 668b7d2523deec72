/*
 * Converts ReleaseInfo to and from protobuf bytes, with tag 1 as bool is_new_release_song and tag
 * 2 as int64 group_release_date. The tag numbers follow a different order from the fields in
 * ReleaseInfo, so the tags, not the field positions, define the format. decode fills a new message
 * and keeps the last value seen for each tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReleaseInfoAdapter extends ProtoAdapter<ReleaseInfo> {
  public ReleaseInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ReleaseInfo.class);
  }

  @Override
  public final int encodedSize(ReleaseInfo releaseInfo) {
    // Example: flag false and date 1000 give 2 + (1 + 2) = 5 bytes, since 1000 needs a two-byte
    // varint.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, releaseInfo.is_new_release_song)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, releaseInfo.group_release_date)
        + releaseInfo.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, ReleaseInfo releaseInfo) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, releaseInfo.is_new_release_song);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, releaseInfo.group_release_date);
    protoWriter.writeBytes(releaseInfo.unknownFields());
  }

  @Override
  public final ReleaseInfo decode(ProtoReader protoReader) throws IOException {
    ReleaseInfo releaseInfo = new ReleaseInfo();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        switch (nextTag) {
          case 1:
            releaseInfo.is_new_release_song = ProtoAdapter.BOOL.decode(protoReader);
            break;
          case 2:
            releaseInfo.group_release_date = ProtoAdapter.INT64.decode(protoReader);
            break;
          default:
            // Unknown tags are consumed without being stored.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            break;
        }
      } else {
        // Closing with the beginMessage token restores the reader's state before the message is
        // returned.
        protoReader.endMessage(beginMessage);
        return releaseInfo;
      }
    }
  }
}
