/*
 * Protobuf message wrapping one TemplateText2 rich_text at tag 1, paired with
 * RichTextWrapperAdapter through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RichTextWrapper extends Message<RichTextWrapper, RichTextWrapperBuilder> {
  /**
   * Null when tag 1 is absent.
   */
  public TemplateText2 rich_text;

  public static final ProtoAdapter<RichTextWrapper> ADAPTER = new RichTextWrapperAdapter();

  public RichTextWrapper() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public RichTextWrapperBuilder newBuilder() {
    return null;
  }
}
