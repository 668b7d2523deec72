/*
 * Holds a decoded protobuf link-icon message with size, icon, link text, alignment and a
 * use_server_link flag, all null until ADAPTER fills tags 1 to 5.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

// 一些“链接”配置
public final class LinkIconConfig extends Message<LinkIconConfig, LinkIconConfigBuilder> {
  public static final ProtoAdapter<LinkIconConfig> ADAPTER = new LinkIconConfigAdapter();

  public Size2 size;

  public Icon3 icon;

  public String link;

  public Integer alignment;

  public Boolean use_server_link;

  public LinkIconConfig() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public LinkIconConfigBuilder newBuilder() {
    return null;
  }
}
