/*
 * A builder with no fields; build returns a new, empty EffectInfo4.
 */
package app.ui;

import com.squareup.wire.Message;

public final class EffectInfoBuilder extends Message.Builder<EffectInfo4, EffectInfoBuilder> {

  @Override public EffectInfo4 build() {
    return new EffectInfo4();
  }
}
