/*
 * Collects b_frame_mode for BFrameMode. build returns a message only when value is non-null;
 * otherwise checkRequired receives the field name and throw null raises NullPointerException.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BFrameModeBuilder extends Message.Builder<BFrameMode, BFrameModeBuilder> {
  public Long value;

  @Override
  public final BFrameMode build() {
    Long l = this.value;
    if (l != null) {
      return new BFrameMode(this.value, buildUnknownFields());
    }
    ListUtils15.checkRequired(l, "b_frame_mode");
    throw null;
  }
}
