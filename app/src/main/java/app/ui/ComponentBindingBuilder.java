/*
 * Builder type paired with ComponentBinding to fill Wire's Message generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ComponentBindingBuilder extends Message.Builder<ComponentBinding, ComponentBindingBuilder> {
  @Override
  public ComponentBinding build() {
    return null;
  }
}
