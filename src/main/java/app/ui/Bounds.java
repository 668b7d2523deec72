/*
 * Wire protobuf message holding four boxed Float edges, xmin, ymin, xmax and ymax, each null until
 * set; BoundingBoxAdapter handles its wire encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Bounds extends Message<Bounds, BoundsBuilder> {
  public static final ProtoAdapter<Bounds> ADAPTER = new BoundingBoxAdapter();

  public Float xmin;

  public Float ymin;

  public Float xmax;

  public Float ymax;

  public Bounds() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public BoundsBuilder newBuilder() {
    return null;
  }
}
