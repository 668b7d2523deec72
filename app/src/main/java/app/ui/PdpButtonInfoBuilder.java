/*
 * Builder for PdpButtonInfo; build() returns a new instance with every field unset.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PdpButtonInfoBuilder extends Message.Builder<PdpButtonInfo, PdpButtonInfoBuilder> {
  @Override
  public PdpButtonInfo build() {
    return new PdpButtonInfo();
  }
}
