/*
 * build() returns a fresh PageHeaderStyleHolder with page_header_style unset.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PageHeaderStyleHolderBuilder extends Message.Builder<PageHeaderStyleHolder, PageHeaderStyleHolderBuilder> {
  @Override
  public PageHeaderStyleHolder build() {
    return new PageHeaderStyleHolder();
  }
}
