/*
 * Holds a dialog's header, body and button strings as a Wire message; each starts null with no
 * unknown bytes until DialogTextAdapter fills them while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DialogText extends Message<DialogText, DialogTextBuilder> {
  public static final ProtoAdapter<DialogText> ADAPTER = new DialogTextAdapter();
  
  public String header_text;
  
  public String body_text;
  
  public String button_text;
  
  public DialogText() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // No builder is provided.
  @Override
  public DialogTextBuilder newBuilder() {
    return null;
  }
}
