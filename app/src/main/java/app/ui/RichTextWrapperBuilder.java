/*
 * build() returns a RichTextWrapper with rich_text left null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RichTextWrapperBuilder extends Message.Builder<RichTextWrapper, RichTextWrapperBuilder> {
  @Override
  public RichTextWrapper build() {
    return new RichTextWrapper();
  }
}
