/*
 * Empty final subclass of PcsAction, carrying no state or behavior.
 */
package app.ui;

public final class PcsActionHide extends PcsAction {
}
