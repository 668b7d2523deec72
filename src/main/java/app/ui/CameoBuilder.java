/*
 * build() returns a new Cameo with both fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CameoBuilder extends Message.Builder<Cameo, CameoBuilder> {
  @Override
  public Cameo build() {
    return new Cameo();
  }
}
