/*
 * Protobuf message with a title string and a list of TextItem3 entries. PopContentAdapter
 * populates both fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PopContent extends Message<PopContent, PopContentBuilder> {
  public static final ProtoAdapter<PopContent> ADAPTER = new PopContentAdapter();

  public String pop_title;

  public List<TextItem3> pop_content = ListUtils15.emptyList();

  public PopContent() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PopContentBuilder newBuilder() {
    return null;
  }
}
