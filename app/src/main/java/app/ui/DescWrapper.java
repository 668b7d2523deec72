/*
 * Protobuf message that wraps one TemplateText2 desc at tag 1, paired with DescWrapperAdapter
 * through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DescWrapper extends Message<DescWrapper, DescWrapperBuilder> {
  public TemplateText2 desc;

  public static final ProtoAdapter<DescWrapper> ADAPTER = new DescWrapperAdapter();

  public DescWrapper() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public DescWrapperBuilder newBuilder() {
    return null;
  }
}
