/*
 * Builder type filling CommuteConfig's Message generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CommuteConfigBuilder extends Message.Builder<CommuteConfig, CommuteConfigBuilder> {
  @Override
  public CommuteConfig build() {
    return null;
  }
}
