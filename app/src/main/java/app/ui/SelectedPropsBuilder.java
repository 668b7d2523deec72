/*
 * Builder whose build returns a new SelectedProps with an empty map and null scalar fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SelectedPropsBuilder extends Message.Builder<SelectedProps, SelectedPropsBuilder> {
  @Override
  public SelectedProps build() {
    return new SelectedProps();
  }
}
