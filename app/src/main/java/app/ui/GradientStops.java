/*
 * Holds gradient stops as two lists, color strings and float locations, in a Wire message coded by
 * GradientStopsAdapter. Nothing here checks that the two lists have the same length.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class GradientStops extends Message<GradientStops, GradientStopsBuilder> {
  public static final ProtoAdapter<GradientStops> ADAPTER = new GradientStopsAdapter();

  /**
   * decode appends one entry for each tag 1, in the order the tags are read.
   */
  public List<String> colors = Internal.newMutableList();

  public List<Float> locations = Internal.newMutableList();

  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
    createBuilder();
    return null;
  }

  public GradientStops() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public GradientStopsBuilder createBuilder() {
    return null;
  }
}
