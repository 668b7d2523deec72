/*
 * Abstract subtype of ModuleBase that declares no members of its own.
 */
package app.ui;

import app.module.ModuleBase;

public abstract class CallbackBase extends ModuleBase {
}
