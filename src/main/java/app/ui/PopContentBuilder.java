/*
 * Builder whose build returns a new, empty PopContent.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PopContentBuilder extends Message.Builder<PopContent, PopContentBuilder> {
  @Override
  public PopContent build() {
    return new PopContent();
  }
}
