/*
 * Subinterface of LinkMicBaseListener that declares no methods of its own.
 */
package app.ui;

public interface LinkMicCallbackListener extends LinkMicBaseListener {
}
