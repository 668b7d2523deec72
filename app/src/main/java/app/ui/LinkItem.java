/*
 * Holds one link's placeholder, display text and URL as a Wire message; all three start null until
 * LinkItemAdapter sets them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LinkItem extends Message<LinkItem, LinkItemBuilder> {
  public static final ProtoAdapter<LinkItem> ADAPTER = new LinkItemAdapter();
  
  public String place_holder;
  
  public String text;
  
  public String url;
  
  public LinkItem() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // No builder is provided.
  @Override
  public LinkItemBuilder newBuilder() {
    return null;
  }
}
