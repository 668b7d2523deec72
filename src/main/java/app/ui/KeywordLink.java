/*
 * Wire protobuf message pairing a keyword string and a link string with a nested ImageModel2 icon,
 * all null until set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class KeywordLink extends Message<KeywordLink, KeywordLinkBuilder> {
  public String keyword;

  public String link;

  public ImageModel2 icon;

  public static final ProtoAdapter<KeywordLink> ADAPTER = new KeywordLinkAdapter();

  public KeywordLink() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public KeywordLinkBuilder newBuilder() {
    return null;
  }

}
