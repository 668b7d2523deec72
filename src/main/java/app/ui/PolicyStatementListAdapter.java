/*
 * Reads PolicyStatementList from protobuf bytes and sizes it, treating tag 1 as a repeated
 * embedded ModuleCard. ModuleCard.ADAPTER handles the inner bytes both for sizing and for
 * decoding. This adapter only frames the outer list.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PolicyStatementListAdapter extends ProtoAdapter<PolicyStatementList> {
  public PolicyStatementListAdapter() {
    // Length-delimited, as nested messages are written with a length prefix.
    super(FieldEncoding.LENGTH_DELIMITED, PolicyStatementList.class);
  }

  @Override
  public int encodedSize(PolicyStatementList value) {
    // Each card costs a tag byte, a varint length and ModuleCard.ADAPTER's own size. Example: one
    // card of 10 bytes takes 1+1+10 = 12.
    return ModuleCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.policy_statements) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PolicyStatementList value) {
  }

  @Override
  public PolicyStatementList decode(ProtoReader reader) throws IOException {
    PolicyStatementList message = new PolicyStatementList();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each tag-1 entry is one nested ModuleCard, decoded within its length bounds and appended
        // in wire order.
        case 1: message.policy_statements.add(ModuleCard.ADAPTER.decode(reader)); break;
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
