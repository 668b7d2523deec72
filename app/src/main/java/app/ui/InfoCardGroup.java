/*
 * Groups a name with an ordered list of InfoCard3 cards as a Wire message; the list is created
 * empty in the constructor and InfoCardGroupAdapter appends to it while decoding.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class InfoCardGroup
        extends Message<InfoCardGroup, InfoCardGroupBuilder> {
  public static final ProtoAdapter<InfoCardGroup> ADAPTER = new InfoCardGroupAdapter();
  
  public String name;
  
  public List<InfoCard3> save_display_popup_content;
  
  public InfoCardGroup() {
    super(ADAPTER, ByteString.EMPTY);
    this.save_display_popup_content = Internal.newMutableList();
  }

  // No builder is provided.
  @Override
  public InfoCardGroupBuilder newBuilder() {
    return null;
  }
}
