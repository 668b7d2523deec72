/*
 * Protobuf message with a string id at tag 1 and a nested ImageInfo4 at tag 2, linked through the
 * static ADAPTER to CameoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Cameo extends Message<Cameo, CameoBuilder> {
  public String cameo_id;

  public ImageInfo4 cameo_image;

  public static final ProtoAdapter<Cameo> ADAPTER = new CameoAdapter();

  public Cameo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public CameoBuilder newBuilder() {
    return null;
  }
}
