/*
 * Reads PhotoList from protobuf bytes and computes its size, with tag 1 feeding photos and tag 2
 * feeding dark_photos. Entries of the two tags may interleave on the wire. Each one goes to its
 * own list in arrival order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PhotoListAdapter extends ProtoAdapter<PhotoList> {
  public PhotoListAdapter() {
    // Length-delimited, since an embedded message is prefixed by its length.
    super(FieldEncoding.LENGTH_DELIMITED, PhotoList.class);
  }

  @Override
  public int encodedSize(PhotoList value) {
    // Each element is sized as a separately tagged string. Example: photos ["a.png"] and empty
    // dark_photos give 1+1+5 = 7.
    return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.photos) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.dark_photos) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PhotoList value) {
  }

  @Override
  public PhotoList decode(ProtoReader reader) throws IOException {
    PhotoList message = new PhotoList();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // One element is appended per tag occurrence, so duplicates are kept rather than
        // overwritten.
        case 1: message.photos.add(ProtoAdapter.STRING.decode(reader)); break;
        case 2: message.dark_photos.add(ProtoAdapter.STRING.decode(reader)); break;
        default: {
          // Unknown fields are read and dropped.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
