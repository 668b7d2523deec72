/*
 * Builder type whose generic parameters tie it to ModuleCard messages.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PolicyStatementBuilder extends Message.Builder<ModuleCard, PolicyStatementBuilder> {
  @Override
  public ModuleCard build() {
    return null;
  }
}
