/*
 * Wire protobuf message for an icon card: icon URI and CDN URL, title, link and a theme color
 * code, all strings, with BannerAdapter2 as its adapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IconCard extends Message<IconCard, IconCardBuilder> {
  public static final ProtoAdapter<IconCard> ADAPTER = new BannerAdapter2();

  public String icon_uri;

  public String icon_cdn_url;

  public String title;

  public String link;

  public String theme_color_code;

  public IconCard() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public IconCardBuilder newBuilder() {
    return null;
  }
}
