/*
 * Wire message for a rich text label: text, name, style and type, an optional CopyIcon, and a
 * da_info map from strings to strings. RichTextLabelAdapter, stored in ADAPTER, decodes into these
 * fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class RichTextLabel extends Message<RichTextLabel, RichTextLabelBuilder> {
  public static final ProtoAdapter<RichTextLabel> ADAPTER = new RichTextLabelAdapter();
  public CopyIcon icon;
  public String name;
  public Integer style;
  public String text;
  public Integer type;
  public Map<String, String> da_info;

  public RichTextLabel() {
    super(ADAPTER, ByteString.EMPTY);
    // The map starts empty rather than null because decoding merges each tag 6 entry into it with
    // putAll. Insertion order keeps the entries in the order they were read.
    this.da_info = new LinkedHashMap<>();
  }

  // Builders are not supported; always returns null.
  public RichTextLabelBuilder newTypedBuilder() {
    return null;
  }

  @Override // com.squareup.wire.Message
  public Message.Builder newBuilder() {
    newTypedBuilder();
    return null;
  }
}
