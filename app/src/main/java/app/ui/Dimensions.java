/*
 * Holds a width, a height and a flag as a Wire protobuf message; every field starts null, and the
 * shared ADAPTER, a DimensionsAdapter, does its sizing, writing and reading.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Dimensions extends Message<Dimensions, DimensionsBuilder> {
  public Long width;

  public Long height;

  public Boolean is_dynamic;

  public static final ProtoAdapter<Dimensions> ADAPTER = new DimensionsAdapter();

  public Dimensions() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public DimensionsBuilder newBuilder() {
    return null;
  }

}
