/*
 * Builder whose build always returns a fresh IntentConfig with every field null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IntentConfigBuilder extends Message.Builder<IntentConfig, IntentConfigBuilder> {
  @Override
  public IntentConfig build() {
    return new IntentConfig();
  }
}
