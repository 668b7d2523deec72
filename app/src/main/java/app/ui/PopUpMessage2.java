/*
 * Holds a pop-up's title, ordered TemplateText2 contents and an optional lead Icon3 as a Wire
 * message; contents starts as an empty mutable list that PopUpMessageAdapter appends to while
 * decoding.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PopUpMessage2
        extends Message<PopUpMessage2, PopUpMessageBuilder> {
  public static final ProtoAdapter<PopUpMessage2> ADAPTER = new PopUpMessageAdapter();
  
  public String title;
  
  public List<TemplateText2> contents;
  
  public Icon3 lead_icon;
  
  public PopUpMessage2() {
    super(ADAPTER, ByteString.EMPTY);
    this.contents = Internal.newMutableList();
  }

  // No builder is provided.
  @Override
  public PopUpMessageBuilder newBuilder() {
    return null;
  }
}
