/*
 * Declares the builder type that BackgroundColors names as its Message.Builder partner.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BackgroundColorsBuilder extends Message.Builder<BackgroundColors, BackgroundColorsBuilder> {

  public BackgroundColorsBuilder() {
  }

  @Override
  public BackgroundColors build() {
    return null;
  }
}
