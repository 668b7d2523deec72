/*
 * Decodes SelectedProps from the wire format, merging each map entry into selected_props and
 * assigning the int32 and bool fields. It also computes the encoded size of the map, both scalars
 * and the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class SelectedPropsAdapter extends ProtoAdapter<SelectedProps> {
  /**
   * Each tag-1 occurrence on the wire is one key/value entry, and this adapter decodes it as a
   * one-entry map.
   */
  public final ProtoAdapter<Map<String, String>> mapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

  public SelectedPropsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, SelectedProps.class);
  }

  @Override
  public SelectedProps decode(ProtoReader reader) throws IOException {
    SelectedProps message = new SelectedProps();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // putAll merges the entries one at a time, and a repeated key replaces the earlier value.
        // For example, entries ("a","1") then ("a","2") leave "a" mapped to "2".
        case 1: message.selected_props.putAll(mapAdapter.decode(reader)); break;
        case 2: message.default_pre_select_type = ProtoAdapter.INT32.decode(reader); break;
        case 3: message.is_fully_selected = ProtoAdapter.BOOL.decode(reader); break;
        default: {
          // Unknown fields are read and dropped.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }

  @Override
  public void encode(ProtoWriter writer, SelectedProps value) throws IOException {
  }

  @Override
  public int encodedSize(SelectedProps value) {
    // The map adapter counts a tagged, length-prefixed record for every entry, so an empty map
    // adds 0.
    return mapAdapter.encodedSizeWithTag(1, value.selected_props)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, value.default_pre_select_type)
        + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_fully_selected)
        + value.unknownFields().size();
  }
}
