/*
 * Converts an HttpDnsResult2 to and from protobuf wire format with Wire's ProtoAdapter. decode
 * fills domain and ip_list as strings and valid_ts as a 64-bit varint. encode writes the same
 * three tags in ascending order followed by the raw unknownFields bytes, and encodedSize has to
 * add up exactly what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class DomainIpAdapter extends ProtoAdapter<HttpDnsResult2> {
  public DomainIpAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, HttpDnsResult2.class);
  }

  @Override
  public HttpDnsResult2 decode(ProtoReader reader) throws IOException {
    HttpDnsResult2 value = new HttpDnsResult2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.domain = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          value.ip_list = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 3: {
          value.valid_ts = ProtoAdapter.INT64.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public int encodedSize(HttpDnsResult2 value) {
    // Example: a domain of "a.com" costs 1 key byte, 1 length byte and 5 data bytes, 7 in all; a
    // valid_ts of 300 costs 1 key byte plus 2 varint bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip_list)
        + ProtoAdapter.INT64.encodedSizeWithTag(3, value.valid_ts) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, HttpDnsResult2 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip_list);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.valid_ts);
    // The unknown bytes go last, after the known tags.
    writer.writeBytes(value.unknownFields());
  }

}
