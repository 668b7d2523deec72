/*
 * Declares the builder type ModuleInfo2 names as its Message.Builder partner.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ModuleInfoBuilder2 extends Message.Builder<ModuleInfo2, ModuleInfoBuilder2> {

  public ModuleInfoBuilder2() {
  }

  @Override
  public ModuleInfo2 build() {
    return null;
  }
}
