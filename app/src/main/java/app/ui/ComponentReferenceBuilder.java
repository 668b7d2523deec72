/*
 * Builder type that completes ComponentReference's Message generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ComponentReferenceBuilder extends Message.Builder<ComponentReference, ComponentReferenceBuilder> {
  @Override
  public ComponentReference build() {
    return null;
  }
}
