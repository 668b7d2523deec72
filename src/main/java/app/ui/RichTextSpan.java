/*
 * Describes one styled span of rich text as a Wire message. It carries the text, colors for light
 * and dark display, bold, strike and underline flags, a link with its text type and third-party
 * flag, an icon and a popup.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RichTextSpan extends Message<RichTextSpan, RichTextSpanBuilder> {
  /**
   * The constructor passes this adapter to the superclass, so every RichTextSpan is coded through
   * it.
   */
  public static final ProtoAdapter<RichTextSpan> ADAPTER = new RichTextSegmentAdapter();
  public String color;

  public String dark_color;

  public Boolean has_strike;

  public Boolean has_underscore;

  public Icon icon;

  public Boolean is_bold;

  public Boolean is_third_party_link;

  public String link;

  public Integer link_text_type;

  public TextPopup popup;

  public String text;

  public Integer type;

  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
    createBuilder();
    return null;
  }

  public RichTextSpan() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public RichTextSpanBuilder createBuilder() {
    return null;
  }
}
