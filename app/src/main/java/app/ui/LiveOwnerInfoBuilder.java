package app.ui;

import com.squareup.wire.Message;

/**
 * A builder with no fields; build returns a new, empty LiveOwnerInfo.
 */
public final class LiveOwnerInfoBuilder extends Message.Builder<LiveOwnerInfo, LiveOwnerInfoBuilder> {

  @Override public LiveOwnerInfo build() {
    return new LiveOwnerInfo();
  }
}
