/*
 * Holds one protobuf message pairing a redirect_link string with a display_name string, read and
 * sized through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RedirectLink extends Message<RedirectLink, RedirectLinkBuilder> {
  public static final ProtoAdapter<RedirectLink> ADAPTER = new RedirectLinkAdapter();
  public String display_name;
  public String redirect_link;

  public RedirectLink() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override public RedirectLinkBuilder newBuilder() {
    return null;
  }
}
