/*
 * Wraps a single body string as a Wire message whose builder type is TextItemBuilder3;
 * BodyMessageAdapter sets body while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BodyMessage
        extends Message<BodyMessage, TextItemBuilder3> {
  public static final ProtoAdapter<BodyMessage> ADAPTER = new BodyMessageAdapter();
  
  public String body;
  
  public BodyMessage() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // No builder is provided.
  @Override
  public TextItemBuilder3 newBuilder() {
    return null;
  }
}
