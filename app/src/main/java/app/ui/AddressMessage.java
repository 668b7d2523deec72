/*
 * A Wire protobuf message with a creation time and three address strings, all nullable public
 * fields. Every instance shares the ADAPTER made once in the static block and starts with empty
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AddressMessage extends Message<AddressMessage, AddressBuilder> {

  public static final ProtoAdapter<AddressMessage> ADAPTER;

  public Long create_time;
  public String full_address;
  public String short_address;
  public String term_link;

  static {
    ADAPTER = new AddressProtoAdapter();
  }

  public AddressMessage() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // No builder is provided for this message.
  public AddressBuilder createBuilder() {
    return null;
  }

  @Override
  public Message.Builder newBuilder() {
    return createBuilder();
  }
}
