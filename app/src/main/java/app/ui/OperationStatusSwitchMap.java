/*
 * Declares a memberless final class whose instances hold no state at all.
 */
package app.ui;

public final class OperationStatusSwitchMap {
}
