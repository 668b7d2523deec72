/*
 * Wire adapter for LogisticsSelection: a repeated DeliveryOption list under tag 1, and the title
 * and selected_logistics_service_id strings under tags 2 and 3. It computes the encoded size and
 * decodes, and leaves each option's own fields to DeliveryOption.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LogisticsSelectionAdapter extends ProtoAdapter<LogisticsSelection> {
  public LogisticsSelectionAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LogisticsSelection.class);
  }

  @Override
  public int encodedSize(LogisticsSelection value) {
    // The list term adds one keyed, length-prefixed entry per option, so it is 0 when there are no
    // options.
    return DeliveryOption.ADAPTER.asRepeated().encodedSizeWithTag(1, value.logistics)
        + STRING.encodedSizeWithTag(2, value.title)
        + STRING.encodedSizeWithTag(3, value.selected_logistics_service_id)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LogisticsSelection value) {
  }

  @Override
  public LogisticsSelection decode(ProtoReader reader) {
    LogisticsSelection value = new LogisticsSelection();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        // Options arrive one per tag-1 record and are appended in wire order, even when other tags
        // come between them.
        case 1: value.logistics.add(DeliveryOption.ADAPTER.decode(reader)); break;
        case 2: value.title = STRING.decode(reader); break;
        case 3: value.selected_logistics_service_id = STRING.decode(reader); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
