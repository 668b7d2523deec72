/*
 * Builder whose build returns a new ActivityIntents with every field at its default, ignoring any
 * builder state.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActivityIntentsBuilder extends Message.Builder<ActivityIntents, ActivityIntentsBuilder> {
  @Override
  public ActivityIntents build() {
    return new ActivityIntents();
  }
}
