/*
 * Memberless abstract base class; it adds no state or behaviour to subclasses.
 */
package app.ui;

public abstract class PanelStateBase {
}
