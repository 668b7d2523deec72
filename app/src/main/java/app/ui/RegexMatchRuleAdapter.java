/*
 * Decodes RegexMatchRule from six tags into a fresh instance, reading the strings as
 * length-delimited UTF-8 and the two integers as varints. encodedSize covers the same six tags in
 * ascending order plus the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RegexMatchRuleAdapter extends ProtoAdapter<RegexMatchRule> {
  public RegexMatchRuleAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RegexMatchRule.class);
  }

  @Override
  public final RegexMatchRule decode(ProtoReader reader) throws IOException {
    RegexMatchRule value = new RegexMatchRule();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      // Tags may arrive in any order. Each case assigns one field, and a repeated tag replaces the
      // earlier value.
      switch (tag) {
        case 1: value.regex = ProtoAdapter.STRING.decode(reader); break;
        case 2: value.error = ProtoAdapter.STRING.decode(reader); break;
        case 3: value.region = ProtoAdapter.STRING.decode(reader); break;
        case 4: value.match_type = ProtoAdapter.INT32.decode(reader); break;
        case 5: value.params = ProtoAdapter.STRING.decode(reader); break;
        case 6: value.match_action = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // Unknown fields are read and discarded.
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
  public final int encodedSize(RegexMatchRule value) {
    // Null fields add 0. regex = "a+" with match_type = 1 gives (1+1+2) + (1+1) = 6 bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.regex)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.region)
        + ProtoAdapter.INT32.encodedSizeWithTag(4, value.match_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.params)
        + ProtoAdapter.INT32.encodedSizeWithTag(6, value.match_action)
        + value.unknownFields().size();
  }

  // Writes nothing.
  @Override
  public final void encode(ProtoWriter writer, RegexMatchRule value) throws IOException {}
}
