/*
 * Holds one horizontal float and a list of vertical floats as a Wire message.
 * FloatCoordinatesAdapter codes it through ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FloatCoordinates extends Message<FloatCoordinates, FloatCoordinatesBuilder> {
  public static final ProtoAdapter<FloatCoordinates> ADAPTER = new FloatCoordinatesAdapter();

  public Float horizontal;

  /**
   * Each instance gets its own list, because decode appends every tag 1 element to it instead of
   * assigning a new list.
   */
  public List<Float> vertical = Internal.newMutableList();

  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
    createBuilder();
    return null;
  }

  public FloatCoordinates() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public FloatCoordinatesBuilder createBuilder() {
    return null;
  }
}
