/*
 * Holds a text string and an ordered list of LinkItem entries as a Wire message; links is created
 * in the constructor so LinkedTextAdapter can append each decoded entry.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class LinkedText extends Message<LinkedText, LinkedTextBuilder> {
  public static final ProtoAdapter<LinkedText> ADAPTER = new LinkedTextAdapter();
  
  public String text;
  
  public List<LinkItem> links;
  
  public LinkedText() {
    super(ADAPTER, ByteString.EMPTY);
    this.links = ListUtils15.newMutableList();
  }

  // No builder is provided.
  @Override
  public LinkedTextBuilder newBuilder() {
    return null;
  }
}
