/*
 * Protobuf message carrying a single optional int32, page_header_style, at tag 1, and linked to
 * its adapter through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PageHeaderStyleHolder extends Message<PageHeaderStyleHolder, PageHeaderStyleHolderBuilder> {
  /**
   * Stays null until decode sees tag 1, which lets absence be told apart from 0.
   */
  public Integer page_header_style;

  public static final ProtoAdapter<PageHeaderStyleHolder> ADAPTER = new PageHeaderStyleHolderAdapter();

  public PageHeaderStyleHolder() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PageHeaderStyleHolderBuilder newBuilder() {
    return null;
  }
}
