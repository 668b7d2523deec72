/*
 * Mutable holder that decode or newBuilder fills. build turns it into an immutable
 * MixStreamResolutionInfo only when ratio, width and height are all non-null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MixStreamResolutionInfoBuilder extends Message.Builder<MixStreamResolutionInfo, MixStreamResolutionInfoBuilder> {
  public Double ratio;
  public Long width;
  public Long height;

  public MixStreamResolutionInfoBuilder() {
  }

  public MixStreamResolutionInfo build() {
    Double value = this.ratio;
    if (value != null && this.width != null && this.height != null) {
      return new MixStreamResolutionInfo(this.ratio, this.width, this.height, super.buildUnknownFields());
    } else {
      // Wire's missingRequiredFields throws an IllegalStateException that names each null field.
      // For example, if only height is unset, the message names height.
      Internal.missingRequiredFields(value, "ratio", this.width, "width", this.height, "height");
      throw null;
    }
  }
}
