/*
 * Wraps one AddressChangeInfo under tag 1 as a Wire message; change_address stays null until
 * AddressChangeMessageAdapter decodes a tag 1 into it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AddressChangeMessage
        extends Message<AddressChangeMessage, AddressChangeMessageBuilder> {
  public static final ProtoAdapter<AddressChangeMessage> ADAPTER = new AddressChangeMessageAdapter();
  
  public AddressChangeInfo change_address;
  
  public AddressChangeMessage() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // No builder is provided.
  @Override
  public AddressChangeMessageBuilder newBuilder() {
    return null;
  }
}
