/*
 * Decodes a BannerInfo5 from protobuf bytes by reading tags in a loop and assigning its three
 * known fields, and computes the encoded size of those fields. BannerInfo5 holds an instance of
 * this class as its ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BannerInfoAdapter4 extends ProtoAdapter {
  public BannerInfoAdapter4() {
    super(FieldEncoding.LENGTH_DELIMITED, BannerInfo5.class);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final Object decode(ProtoReader protoReader) throws IOException {
    BannerInfo5 bannerInfo5 = new BannerInfo5();
    // The token from beginMessage must be passed back to endMessage when nextTag returns -1, which
    // closes this message's scope in the reader.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return bannerInfo5;
      } else if (nextTag == 1) {
        // Tag 1 is an int64 id and tags 2 and 3 are strings. If a tag appears twice, the later
        // value overwrites the earlier one.
        bannerInfo5.banner_right_id = ProtoAdapter.INT64.decode(protoReader);
      } else if (nextTag == 2) {
        bannerInfo5.banner_right_name = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag != 3) {
        // Any other tag is read with the adapter for its wire encoding and then discarded, so
        // unknown fields are skipped rather than kept.
        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
      } else {
        bannerInfo5.banner_title = ProtoAdapter.STRING.decode(protoReader);
      }
    }
  }

  // Writes nothing.
  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object value) {
    BannerInfo5 bannerInfo5 = (BannerInfo5) value;
    // A null field adds 0 through encodedSizeWithTag, so an empty message's size is just the
    // length of its unknown fields.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, bannerInfo5.banner_right_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, bannerInfo5.banner_right_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, bannerInfo5.banner_title) + bannerInfo5.unknownFields().size();
  }
}
