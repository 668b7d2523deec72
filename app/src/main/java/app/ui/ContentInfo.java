/*
 * Holds one protobuf message with two string fields, content and da_info, whose decoding and size
 * calculation go through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ContentInfo extends Message<ContentInfo, ContentInfoBuilder> {
  public static final ProtoAdapter<ContentInfo> ADAPTER = new ContentInfoAdapter();
  public String content;
  public String da_info;

  public ContentInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override public ContentInfoBuilder newBuilder() {
    return null;
  }
}
