/*
 * Builder for PreBillInfo; build() returns a new instance with all fields unset.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PreBillInfoBuilder extends Message.Builder<PreBillInfo, PreBillInfoBuilder> {
  @Override
  public PreBillInfo build() {
    return new PreBillInfo();
  }
}
