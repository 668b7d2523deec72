/*
 * Builder whose build() returns a new ButtonNameWrapper with button_name left null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonNameWrapperBuilder extends Message.Builder<ButtonNameWrapper, ButtonNameWrapperBuilder> {
  @Override
  public ButtonNameWrapper build() {
    return new ButtonNameWrapper();
  }
}
