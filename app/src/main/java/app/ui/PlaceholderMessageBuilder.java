/*
 * Builder for PlaceholderMessage; build returns a new instance with no fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PlaceholderMessageBuilder extends Message.Builder<PlaceholderMessage, PlaceholderMessageBuilder> {
  @Override
  public PlaceholderMessage build() {
    return new PlaceholderMessage();
  }
}
