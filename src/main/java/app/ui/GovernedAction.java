/*
 * Marker for the actions DefaultActionChain holds, adding nothing to ActionContext2.
 */
package app.ui;

public interface GovernedAction extends ActionContext2 {}
