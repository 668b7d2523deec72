/*
 * Wire protobuf message holding a label image as an ImageModel2 plus an Integer label type,
 * serialized by the shared LabelInfoAdapter instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LabelInfo extends Message<LabelInfo, LabelInfoBuilder> {
  public static final ProtoAdapter<LabelInfo> ADAPTER = new LabelInfoAdapter();

  public ImageModel2 label_url;

  public Integer label_type;

  public LabelInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public LabelInfoBuilder newBuilder() {
    return null;
  }
}
