/*
 * Declares the builder type KeyValuePair2 names as its Message.Builder partner, extending the Wire
 * builder base.
 */
package app.ui;

import com.squareup.wire.Message;

public final class KeyValuePairBuilder extends Message.Builder<KeyValuePair2, KeyValuePairBuilder> {

  public KeyValuePairBuilder() {
  }

  @Override
  public KeyValuePair2 build() {
    return null;
  }
}
