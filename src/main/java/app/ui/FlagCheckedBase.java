/*
 * Abstract ModuleBase whose subclasses must report readiness through isReady.
 */
package app.ui;

import app.module.ModuleBase;

public abstract class FlagCheckedBase extends ModuleBase {
  public abstract boolean isReady();
}
